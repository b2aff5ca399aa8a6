/*
 * Turns the pay parameters posted with what 0 into a payment request, but only when payType is
 * "1". In that case sign, timestamp, noncestr and prepayid are read from the map and passed to
 * activity.sendWeixinPayRequest. Other pay types and null results do nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

final class PaySignHandler extends Handler {
	final BillPayActivity activity;
	private final String payType;

	PaySignHandler(BillPayActivity activity, Looper looper, String payType) {
		super(looper);
		this.activity = activity;
		this.payType = payType;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			Map<String, Object> result = (Map<String, Object>) msg.obj;
			try {
				if (result != null) {
					if (this.payType.equalsIgnoreCase("1")) {
						// If a key is missing, toString throws, and the catch ends handling with
						// no request sent.
						String sign = ((Object) result.get("sign")).toString();
						String timestamp = ((Object) result.get("timestamp"))
								.toString();
						String noncestr = ((Object) result.get("noncestr"))
								.toString();
						String partnerId = ((Object) result.get("prepayid"))
								.toString();
						// The value read from "prepayid" is passed as the first argument.
						activity.sendWeixinPayRequest(partnerId, noncestr, timestamp, sign);
					}
				}
			} catch (Exception e) {
				return;
			}
		}
	}
}
