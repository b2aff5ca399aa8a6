/*
 * Handles the subscribe reply on the activity's looper. It first releases the locked flag so the
 * form can be sent again. A "200" success code shows a toast, sets RESULT_OK and finishes the
 * activity. Any other code shows the server message, and a null map shows a generic failure toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SubscribeResultHandler extends Handler {
	final BillSubscribeActivity activity;

	SubscribeResultHandler(BillSubscribeActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			// The flag is cleared before parsing, so a failed or malformed reply still unlocks the
			// form.
			activity.locked = false;
			Map<String, Object> result = (Map<String, Object>) msg
					.obj;
			try {
				if (result != null) {
					Object success = result.get("success");
					Object message = result.get("message");
					if ((success != null)
							&& (success.toString()
									.equalsIgnoreCase("200"))) {
						ToastUtils.showToast(activity, "订阅成功！", Toast.LENGTH_LONG)
								.show();
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					} else {
						ToastUtils
								.showToast(activity, "订阅失败，" + message
										+ "！", Toast.LENGTH_LONG).show();
					}
				} else {
					ToastUtils.showToast(activity, "订阅失败，服务器返回异常！", Toast.LENGTH_LONG)
							.show();
				}
			} catch (Exception e) {
				return;
			}
		}
	}
}
