/*
 * Background thread that asks BillingService.requestUnionPay for pay parameters for the current
 * order. It posts the result map to the handler with what 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class PayParamsFetchThread extends Thread {
	final BillPayActivity activity;
	private final String feeCode;
	private final String appId;
	private final String payType;
	private final Handler handler;

	PayParamsFetchThread(BillPayActivity activity, String feeCode,
			String appId, String payType, Handler handler) {
		this.activity = activity;
		this.feeCode = feeCode;
		this.appId = appId;
		this.payType = payType;
		this.handler = handler;
	}

	@Override
	public final void run() {
		BillingService.getInstance();
		// BillPayActivity.orderInfo must already be set by BillOrderHandler, otherwise this throws
		// on the worker thread. The fourth argument joins month and feeCode. The fifth is appId,
		// then "*", then account: "A1" and "12345678" give "A1*12345678".
		Map<String, Object> result = BillingService
				.requestUnionPay(
						BillPayActivity.orderInfo.getCallback(),
						BillPayActivity.orderInfo.getOrderCode(),
						activity.amount,
						activity.month + this.feeCode,
						this.appId + "*" + activity.account,
						activity.month, this.payType);
		Message message = new Message();
		message.what = 0;
		message.obj = result;
		this.handler.sendMessage(message);
	}
}
