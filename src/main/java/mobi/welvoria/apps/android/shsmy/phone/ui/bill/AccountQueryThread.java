/*
 * Background thread that sends an account string to BillingService.scanBill and posts the
 * resulting map to the given handler, which AccountDecodeHandler reads on its looper.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class AccountQueryThread extends Thread {
	final BillSubscribeActivity activity;
	private final String account;
	private final Handler handler;

	AccountQueryThread(BillSubscribeActivity activity,
			String account, Handler handler) {
		this.activity = activity;
		this.account = account;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Map<String, Object> result = BillingService.getInstance()
				.scanBill(this.account);
		Message message = new Message();
		// what 0 is the only code the decode handler acts on, so other values would be ignored
		// there.
		message.what = 0;
		message.obj = result;
		this.handler.sendMessage(message);
	}
}
