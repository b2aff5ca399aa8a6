/*
 * Reports the result of sending the SMS code as a long toast on the given Looper. It shows one
 * message when success reads true, a general failure otherwise, and a server-error message for a
 * null map. It changes no state, so the resend countdown is not touched here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SendCodeResultHandler extends Handler {
	final UserFillValidCodeActivity activity;

	SendCodeResultHandler(UserFillValidCodeActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			Map result = (Map) msg.obj;
			if (result != null) {
				if ((result.get("success") != null)
						&& (result.get("success").toString()
								.equalsIgnoreCase("true"))) {
					ToastUtils.showToast(this.activity, "获取验证码发送成功", Toast.LENGTH_LONG).show();
					return;
				}
				ToastUtils.showToast(this.activity, "获取验证码失败", Toast.LENGTH_LONG).show();
				return;
			}
			ToastUtils
					.showToast(this.activity, "获取验证码失败，服务器返回异常", Toast.LENGTH_LONG).show();
			return;
		}
	}
}
