package mobi.welvoria.apps.android.shsmy.phone.ioc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.LocalBackend;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.PreferenceHelper;

/** What the ioc and smxs tests share: the backend, a signed-in user, screens, services, waiting. */
public final class IocTesting {

	private static final List<Runnable> OPEN = new ArrayList<Runnable>();

	private IocTesting() {
	}

	/** Starts the backend and signs in user 2, "zhang", in both clients' settings. */
	public static void start() throws Exception {
		LocalBackend.start();
		PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
		prefs.putLong("preference_user_id", 2L);
		prefs.putString("preference_username", "zhang");
		UserSession.getInstance().init(RuntimeEnvironment.getApplication());
		UserInfo user = new UserInfo();
		user.setUserid("zhang");
		user.setToken("t");
		user.setUsername("zhang");
		user.setName("张三");
		user.setIdcard("310101199001010011");
		user.setHeadpic("");
		UserSession.getInstance().saveUserInfo(user, true);
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		Intent start = intent == null ? new Intent() : new Intent(intent);
		start.setClass(RuntimeEnvironment.getApplication(), type);
		ActivityController<T> controller = Robolectric.buildActivity(type, start).setup();
		OPEN.add(() -> controller.pause().stop().destroy());
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** Creates and starts a service as the system would, until stop(). */
	public static <T extends Service> T startService(Class<T> type, Intent intent) {
		ServiceController<T> controller = Robolectric.buildService(type, intent).create().startCommand(0, 1);
		OPEN.add(controller::destroy);
		return controller.get();
	}

	/**
	 * Destroys the screens and services that the test opened, so that their receivers on the
	 * process-wide LocalBroadcastManager don't hear the next test.
	 */
	public static void stop() {
		for (int i = OPEN.size() - 1; i >= 0; i--) {
			OPEN.get(i).run();
		}
		OPEN.clear();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds (at most 5 s). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/**
	 * Runs the services that the app has asked to start, in order, as the system would: each is
	 * created and handed its intent (on this thread), and stays until stop(). Returns how many ran.
	 */
	public static int runStartedServices() throws Exception {
		int count = 0;
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			@SuppressWarnings("unchecked")
			Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
			OPEN.add(controller::destroy);
			Service service = controller.get();
			if (service instanceof IntentService) {
				Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
				handle.setAccessible(true);
				handle.invoke(service, intent);
			} else {
				service.onStartCommand(intent, 0, 1);
			}
			shadowOf(Looper.getMainLooper()).idle();
			count++;
		}
		return count;
	}

	/** What the server answers on a path, or null for an error. */
	public static String server(String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.serverAddress + path).openConnection();
		if (connection.getResponseCode() != 200) {
			return null;
		}
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
