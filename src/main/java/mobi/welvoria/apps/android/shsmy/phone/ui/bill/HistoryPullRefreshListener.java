/*
 * Handles pull-to-refresh by resetting the page index, clearing loading and calling loadPage with
 * code 300. The reset comes first so the load uses the reset index.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;

final class HistoryPullRefreshListener implements ActionListener {
	
	final BillHistoryActivity activity;
	
	HistoryPullRefreshListener( BillHistoryActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onAction() {
		BillHistoryActivity.resetPageIndex(activity);
		activity.loading = false;
		BillHistoryActivity.loadPage(activity, 300);
	}
}
