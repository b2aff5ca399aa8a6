/*
 * Fetches one SF bill detail through BillingService on a worker thread. It posts the result to the
 * given Handler as a message with what 0, which BillDetailSfHandler consumes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_SF_Info;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillDetailSfFetchThread extends Thread {

	private final String detailId;
	
	private final Handler handler;

	final BillDetail_SFActivity activity;
	
	BillDetailSfFetchThread( BillDetail_SFActivity activity,
			String detailId, Handler handler ) {
		this.activity = activity;
		this.detailId = detailId;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		// Account and company id are read from the activity at run time, so they reflect the
		// detail most recently applied by the handler. A null result is still posted, so the
		// handler can show its empty-state message.
		BillDetail_SF_Info detail = BillingService.getInstance().
				getSfBillDetail("", activity.account, activity.companyId, "", detailId);

		Message msg = new Message();
		msg.what = 0;
		msg.obj = detail;
		handler.sendMessage( msg );
	}
}
