package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.LocalBackend;
import stub.server.AccountRoutes;

/** What the account tests share: the backend, following screens, toasts, dialogs, the server. */
final class UserTesting {

	private UserTesting() {
	}

	/** Starts the backend with its seed state; nobody is signed in and no SMS countdown runs. */
	static void start() throws Exception {
		LocalBackend.start();
		UserSession.getInstance().init(RuntimeEnvironment.getApplication());
		// These fields are static and outlive an earlier test's activities. Setting -1 keeps one
		// test's countdown from blocking a send in the next test.
		UserFillValidCodeActivity.lastSendTime = -1;
		UserBindValidCodeActivity.lastSendTime = -1;
		FindPwdByMobileActivity.lastSendTime = -1;
		WechatMobileAuthActivity.lastSendTime = -1;
	}

	/** Waits for the screen to start another one, checks which, and returns the intent. */
	static Intent started(Activity from, Class<? extends Activity> expected) throws InterruptedException {
		// A one-element array, because the lambda may only write into an effectively final holder.
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes what it returns, so a later call sees only later starts.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(expected.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	/** Waits for the screen to start the expected one and opens it with the intent it was given. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) throws InterruptedException {
		return open(expected, started(from, expected));
	}

	/** Hands a finished screen's result back to the screen that started it. */
	static void giveBack(Activity parent, Intent request, Activity child) {
		// A result is handed on only once the child is finishing, since before that its result may
		// still change.
		assertEquals(true, child.isFinishing());
		shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		// Runs the work that result delivery posts on the main looper before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Waits until the latest toast says this. */
	static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits for a dialog showing this message. */
	static AlertDialog waitForDialog(String message) throws InterruptedException {
		// The null check comes first because no dialog may have been shown yet. String.valueOf
		// turns the CharSequence message into a String for equals.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Waits for the server to send a code to the mobile and returns it. */
	static String smsCode(String mobile) throws InterruptedException {
		waitFor(() -> AccountRoutes.smsCode(mobile) != null);
		// The second read returns the code that was waited for, unless another code was sent in
		// between.
		return AccountRoutes.smsCode(mobile);
	}

	static Object server(String account, String field) {
		// Throws NullPointerException when the server has no such account. To test for absence,
		// call AccountRoutes.account directly.
		return AccountRoutes.account(account).get(field);
	}
}
