package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import stub.server.BillRoutes;

/** What the bill tests share: a signed-in user with the service units cached, rows, dialogs, results. */
final class BillTesting {

	private BillTesting() {
	}

	/** Signs a seeded account in (the backend at its seed state) and caches the service units as the app's start does. */
	static BillRoutes signIn(String username, String password) throws Exception {
		Screens.signIn(username, password);
		BillingService.getInstance().getServiceList();
		// These are the stub backend's routes, for checking what the server stored.
		return BillRoutes.current;
	}

	static int rows(ListView list) {
		// A list with no adapter yet counts as 0 rows, so waitFor can poll before the data
		// arrives.
		return adapter(list) == null ? 0 : adapter(list).getCount();
	}

	/** Row i of a list as its adapter binds it (with its listeners). */
	static View row(ListView list, int i) {
		// Passing a null convertView inflates a fresh row. Clicking it runs the listeners the
		// adapter bound to the row, not the ListView's item listener.
		return adapter(list).getView(i, null, list);
	}

	private static ListAdapter adapter(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// Header or footer views wrap the adapter in a HeaderViewListAdapter, whose count and
		// positions include them. Unwrapping keeps indices on the data rows.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	static AlertDialog dialog() {
		// This is null until a dialog has been shown. Otherwise it is the most recent dialog,
		// which may already be dismissed.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Hands the result of a screen that the caller started back to the caller. */
	static void returnResult(Activity caller, ShadowActivity.IntentForResult started, Activity callee) {
		// Robolectric does not deliver results between activities, so the callee's code and intent
		// are fed to the caller's onActivityResult here.
		shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
		// Runs what the result handler posted to the main looper, so the caller's views are
		// updated before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
