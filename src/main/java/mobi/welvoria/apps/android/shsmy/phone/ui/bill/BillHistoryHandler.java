/*
 * Delivers bill history pages to BillHistoryActivity on the handler's looper. Codes 100, 200 and
 * 300 are the ones HistoryLoadRunnable, HistoryLoadMoreListener and HistoryPullRefreshListener
 * pass to loadPage. Each branch sets loading back to true and hands the list and its code to
 * showHistories, which decides how to apply it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillHistoryInfo;

final class BillHistoryHandler extends Handler {

	final BillHistoryActivity activity;
	
	BillHistoryHandler( BillHistoryActivity activity,
			Looper looper ) {
		super(looper);
		
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Messages with any other code are ignored, and loading is left unchanged for them.
		if (msg.what == 100) {
			activity.loading = true;
			List<BillHistoryInfo> list = (List<BillHistoryInfo>) msg.obj;
			// 显示账单条目
			BillHistoryActivity.showHistories(activity, list, msg.what);
		} else if (msg.what == 200) {
			activity.loading = true;
			List<BillHistoryInfo> list = (List<BillHistoryInfo>) msg.obj;
			// 显示账单条目
			BillHistoryActivity.showHistories(activity, list, msg.what);
		} else if (msg.what == 300) {
			activity.loading = true;
			List<BillHistoryInfo> list = (List<BillHistoryInfo>) msg.obj;
			// 显示账单条目
			BillHistoryActivity.showHistories(activity, list, msg.what);
		}
	}
}
