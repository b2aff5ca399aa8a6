/*
 * Background thread that loads the pay mode list from BillingService and posts it with what 0 to
 * the handler. PayModeListHandler then turns the list into rows on the main looper.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.PaymodeInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class PayModeFetchThread extends Thread {
	final BillPayActivity activity;
	private final Handler handler;

	PayModeFetchThread(BillPayActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		List<PaymodeInfo> payModes = BillingService.getInstance()
				.getPaymodeList();
		Message msg = new Message();
		msg.what = 0;
		msg.obj = payModes;
		this.handler.sendMessage(msg);
	}
}
