/*
 * Runs BillingService.checkOrder for a company code and account on its own thread. It then hands
 * the resulting Map to the given Handler in a message with what set to 0, the code and payload
 * type that SubscriptionCheckHandler reads.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class AccountQueryThread2 extends Thread {

	final BillConfirmActivity activity;

	private final String companyCode;
	private final String account;
	
	private final Handler handler;

	@Override
	public final void run() {
		Map<String, Object> temp = BillingService.getInstance().checkOrder(companyCode, account);
		Message msg = new Message();
		msg.what = 0;
		msg.obj = temp;
		handler.sendMessage(msg);
	}

	AccountQueryThread2(final BillConfirmActivity activity, String companyCode, String account, Handler handler) {
		this.activity = activity;

		this.companyCode = companyCode;
		this.account = account;
		this.handler = handler;
	}
}
