package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.LocalBackend;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import stub.server.BillRoutes;

/** What the bill tests share: the backend, a signed-in user, screens, rows, dialogs, waiting. */
final class BillTesting {

	private BillTesting() {
	}

	/** Starts the backend, signs the user in and caches the service units as the app's start does. */
	static BillRoutes signIn(String username) throws Exception {
		LocalBackend.start();
		UserSession.getInstance().init(RuntimeEnvironment.getApplication());
		UserInfo user = new UserInfo();
		user.setUserid(username);
		user.setToken("t");
		user.setUsername(username);
		UserSession.getInstance().saveUserInfo(user, true);
		BillingService.getInstance().getServiceList();
		return BillRoutes.current;
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		Intent start = intent == null ? new Intent() : new Intent(intent);
		start.setClass(RuntimeEnvironment.getApplication(), type);
		T activity = Robolectric.buildActivity(type, start).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Idles the main looper until the condition holds (at most 5 s). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static int rows(ListView list) {
		return adapter(list) == null ? 0 : adapter(list).getCount();
	}

	/** Row i of a list as its adapter binds it (with its listeners). */
	static View row(ListView list, int i) {
		return adapter(list).getView(i, null, list);
	}

	private static ListAdapter adapter(ListView list) {
		ListAdapter adapter = list.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Hands the result of a screen that the caller started back to the caller. */
	static void returnResult(Activity caller, ShadowActivity.IntentForResult started, Activity callee) {
		shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}
}
