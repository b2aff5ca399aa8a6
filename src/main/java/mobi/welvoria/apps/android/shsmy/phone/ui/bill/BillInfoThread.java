/*
 * Fetches the bill for a company code, account and month through BillingService.searchBill on its
 * own thread. It then posts the BillInfo to the given Handler with what set to 0, the code and
 * type that BillInfoHandler checks and casts.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillInfoThread extends Thread {

	final BillConfirmActivity activity;

	private final String companyCode;
	private final String account;
	private final String month;
	
	private final Handler handler;

	@Override
	public final void run() {
		BillInfo billInfo = BillingService.getInstance().searchBill(companyCode, account, month);
		Message obtainMessage = new Message();
		obtainMessage.what = 0;
		obtainMessage.obj = billInfo;

		handler.sendMessage(obtainMessage);
	}

	BillInfoThread(BillConfirmActivity activity, String companyCode, String account, String month, Handler handler) {
		this.activity = activity;
		this.companyCode = companyCode;
		this.account = account;
		this.month = month;
		
		this.handler = handler;
	}
}
