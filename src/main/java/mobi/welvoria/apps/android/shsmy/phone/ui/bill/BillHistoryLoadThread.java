/*
 * Loads one page of bill history through BillingService on a worker thread and posts the list to a
 * Handler. The caller's code is echoed as msg.what, so BillHistoryHandler can tell the initial
 * load, load-more and refresh apart.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillHistoryInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillHistoryLoadThread extends Thread {

	private final int what;
	
	private final Handler handler;

	final BillHistoryActivity activity;
	
	BillHistoryLoadThread( BillHistoryActivity activity,
			int what, Handler handler ) {
		this.activity = activity;
		this.what = what;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		// pageIndex and pageSize are read when run executes, so a reset made before the thread
		// starts is honoured.
		List<BillHistoryInfo> list = BillingService.getInstance().
				getBillHistory(activity.pageIndex, activity.pageSize);
		Message msg = new Message();
		msg.what = what;
		msg.obj = list;
		handler.sendMessage(msg);
	}
}
