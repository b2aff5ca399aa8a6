/*
 * On a retry request, clears the activity's loading flag and calls loadPage with code 200, which
 * BillHistoryHandler passes on to showHistories as a load-more result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

final class HistoryLoadMoreListener implements RetryListener {
	
	final BillHistoryActivity activity;
	
	HistoryLoadMoreListener( BillHistoryActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onRetry() {
		activity.loading = false;
		BillHistoryActivity.loadPage(activity, 200);
	}
}
