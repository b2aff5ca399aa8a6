/*
 * Handles the check result posted as a Map with what set to 0, on the thread of the Looper it was
 * built with. It forwards the stored company code, month and account to
 * BillConfirmActivity.subscribeAccount. The reply counts as successful only when its "success"
 * entry reads "200"; otherwise a toast shows the reply's "message" entry.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SubscriptionCheckHandler extends Handler {

	final BillConfirmActivity activity;
	
	private final String companyCode;
	private final String month;
	private final String account;

	SubscriptionCheckHandler(BillConfirmActivity activity, Looper looper, String companyCode, String month, String account) {
		super(looper);
		this.activity = activity;

		this.companyCode = companyCode;
		this.month = month;
		this.account = account;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			@SuppressWarnings("unchecked")
			Map<String, Object> temp = (Map<String, Object>) msg.obj;
			try {
				if (temp != null && temp.get("success") != null
						&& temp.get("success").toString().equalsIgnoreCase("200")) {

					// Only a "data" entry that reads "true" in any letter case passes true; an
					// absent entry or any other value passes false.
					if (temp.get("data") != null && temp.get("data").toString().equalsIgnoreCase("true")) {
						BillConfirmActivity.subscribeAccount(activity, companyCode, month, account, true);
					} else {
						BillConfirmActivity.subscribeAccount(activity, companyCode, month, account, false);
					}
				} else {
					ToastUtils.showToast(activity, "检查订阅信息失败，服务器返回" + temp.get("message"), Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
			}
		}
	}
}
