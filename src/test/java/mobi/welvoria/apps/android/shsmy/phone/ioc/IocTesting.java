package mobi.welvoria.apps.android.shsmy.phone.ioc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.apps.android.shsmy.phone.Screens;

/** What the ioc and smxs tests share: the event list opened for a user, screens and services closed by stop(), the server. */
public final class IocTesting {

	/**
	 * Close actions in the order things were opened. The list is static, so it outlives a test
	 * unless stop() clears it.
	 */
	private static final List<Runnable> OPEN = new ArrayList<Runnable>();

	private IocTesting() {
	}

	/** Opens the event list as the app's callers do: with the user's name and token for app "276". */
	public static ChoseActivity chose(UserInfo user) {
		return open(ChoseActivity.class, new Intent().putExtra("username", user.getUsername()).putExtra("token", user.getAppToken("276")));
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> controller = Screens.controller(type, intent);
		// Registered before idling, so the screen is still closed if the posted work throws.
		OPEN.add(() -> controller.pause().stop().destroy());
		// Runs the work the screen posted while starting, before the test looks at it.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** Creates and starts a service as the system would, until stop(). */
	public static <T extends Service> T startService(Class<T> type, Intent intent) {
		// Flags 0 and start id 1, as for a first start.
		ServiceController<T> controller = Robolectric.buildService(type, intent).create().startCommand(0, 1);
		OPEN.add(controller::destroy);
		return controller.get();
	}

	/**
	 * Destroys the screens and services that the test opened, so that their receivers on the
	 * process-wide LocalBroadcastManager don't hear the next test.
	 */
	public static void stop() {
		// Runs in reverse, so whatever was opened last is closed first.
		for (int i = OPEN.size() - 1; i >= 0; i--) {
			OPEN.get(i).run();
		}
		OPEN.clear();
		// Lets the work posted by onDestroy and onPause run before the next test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the services that the app has asked to start, in order, as the system would: each is
	 * created and handed its intent (on this thread), and stays until stop(). Returns how many ran.
	 */
	public static int runStartedServices() throws Exception {
		int count = 0;
		Intent intent;
		// Asks again on every pass, so services started by a service run here are run too, after
		// it.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			@SuppressWarnings("unchecked")
			Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
			OPEN.add(controller::destroy);
			Service service = controller.get();
			if (service instanceof IntentService) {
				// onHandleIntent is protected. Calling it directly runs the work on this thread
				// instead of the IntentService worker, and the test waits for it.
				Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
				handle.setAccessible(true);
				handle.invoke(service, intent);
			} else {
				// Other services get flags 0 and start id 1, as in startService.
				service.onStartCommand(intent, 0, 1);
			}
			// Runs what the service posted to the main thread before the next service starts.
			shadowOf(Looper.getMainLooper()).idle();
			count++;
		}
		return count;
	}

	/** What the server answers on a path, or null for an error. */
	public static String server(String path) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.serverAddress + path).openConnection();
			// Any status but 200 gives null. A caller that parses the answer then fails.
			if (connection.getResponseCode() != 200) {
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				in.transferTo(out);
				// The body is read as UTF-8, which the Chinese details need to compare equal.
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
