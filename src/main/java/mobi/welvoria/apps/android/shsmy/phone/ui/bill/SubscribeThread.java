/*
 * Background thread that sends account, type, company, phone and group id to
 * BillingService.subscribeBill. It posts the reply map to the handler with what 0, the code
 * SubscribeResultHandler acts on. All inputs are held in final fields from construction, so later
 * edits to the form do not change the request.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class SubscribeThread extends Thread {
	final BillSubscribeActivity activity;
	private final String account;
	private final String type;
	private final String companyId;
	private final String phone;
	private final int groupId;
	private final Handler handler;

	SubscribeThread(BillSubscribeActivity activity, String account,
			String type, String companyId, String phone,
			int groupId, Handler handler) {
		this.activity = activity;
		this.account = account;
		this.type = type;
		this.companyId = companyId;
		this.phone = phone;
		this.groupId = groupId;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Map<String, Object> result = BillingService.getInstance()
				.subscribeBill(this.account, this.type, this.companyId,
						this.phone, this.groupId);
		Message message = new Message();
		message.what = 0;
		message.obj = result;
		this.handler.sendMessage(message);
	}
}
