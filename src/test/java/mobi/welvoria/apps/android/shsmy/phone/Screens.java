package mobi.welvoria.apps.android.shsmy.phone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/** What the screen tests of every area share: a signed-in user, opening a screen, waiting, clicking. */
public final class Screens {

	private Screens() {
	}

	/**
	 * Starts the backend and signs a seeded account in through the app's own sign-in call; the
	 * user that the app stored is the one the server answered.
	 */
	public static UserInfo signIn(String username, String password) throws Exception {
		// The backend must start first: the sign-in request goes to the address that start writes
		// into AppConfig.
		LocalBackend.start();
		UserSession.getInstance().init(RuntimeEnvironment.getApplication());
		UserInfo user = AccountService.getInstance().login(username, password, true);
		assertNotNull(user);
		return user;
	}

	/** Builds the screen with the intent (or none) and takes it through create, start and resume. */
	public static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
		// Copies the intent so that setClass does not change the caller's intent.
		Intent start = intent == null ? new Intent() : new Intent(intent);
		start.setClass(RuntimeEnvironment.getApplication(), type);
		return Robolectric.buildActivity(type, start).setup();
	}

	/** Opens the screen with the intent (or none) and runs what it posted to the main thread. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = controller(type, intent).get();
		idle();
		return activity;
	}

	/**
	 * Idles the main looper until the condition holds: 500 rounds 20 ms apart and a last look
	 * after them (about 10 s), then fails.
	 */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// With i running 0 to 500, that is 501 checks and 500 sleeps, so a condition met during
		// the last sleep still passes.
		for (int i = 0;; i++) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (i == 500) {
				fail("timed out");
			}
			// A real sleep gives background threads, such as HTTP calls, time to finish. The main
			// looper only runs on idle().
			Thread.sleep(20);
		}
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Presses one of a dialog's buttons. */
	public static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Runs what is due on the main looper now; tasks posted with a delay wait until the clock
	 * reaches them.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
