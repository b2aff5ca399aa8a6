/*
 * Background thread that places a bill order through BillingService.orderBill with the chosen pay
 * method and posts the BillOrderInfo to the handler with what 0. The account, bill and detail ids,
 * amount, company, bill type and month are read from BillPayActivity fields when run executes.
 * Those fields must therefore be set before the thread starts.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillOrderInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillOrderFetchThread extends Thread {
	final BillPayActivity activity;
	private final String payMethod;
	private final Handler handler;

	BillOrderFetchThread(BillPayActivity activity, String payMethod,
			Handler handler) {
		this.activity = activity;
		this.payMethod = payMethod;
		this.handler = handler;
	}

	@Override
	public final void run() {
		BillOrderInfo result = BillingService.getInstance().orderBill(
				activity.account, activity.billId, activity.detailId,
				activity.amount, activity.companyId, activity.billType,
				activity.month, this.payMethod);
		Message message = new Message();
		message.what = 0;
		message.obj = result;
		this.handler.sendMessage(message);
	}
}
