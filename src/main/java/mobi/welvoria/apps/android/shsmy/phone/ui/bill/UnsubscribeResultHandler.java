/*
 * Reports the outcome of the unsubscribe call posted by BillSfQueryThread. A success entry equal
 * to 200, in any letter case, shows a success toast, sets RESULT_OK and closes
 * BillDetail_SFActivity. Any other value shows the server's message in a failure toast and leaves
 * the screen open. A null map produces no feedback.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class UnsubscribeResultHandler extends Handler {

	final BillDetail_SFActivity activity;
	
	UnsubscribeResultHandler( BillDetail_SFActivity activity,
			Looper looper ) {
		super(looper);
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == 0) {
			@SuppressWarnings("unchecked")
			Map<String, Object> result = (Map<String, Object>) msg.obj;

			if (result != null) {
				try {
					Object code = result.get("success");
					// A missing message entry throws here, and the catch below then drops the
					// whole reply without a toast, even when success is 200.
					String message = result.get("message").toString();
					if (code != null && code.toString().
							equalsIgnoreCase("200")) {
						Toast toast = ToastUtils.showToast(
								activity, "退订成功！", Toast.LENGTH_LONG);
						toast.show();
				        // 带结果跳转
				        activity.setResult( Activity.RESULT_OK );
						activity.finish();
					} else {
						Toast toast = ToastUtils.showToast(activity,
								"退订失败，服务器返回 " + message + "！",
								Toast.LENGTH_LONG);
						toast.show();
					}
				} catch (Exception e) {
					
				}
			}
		}
	}
}
