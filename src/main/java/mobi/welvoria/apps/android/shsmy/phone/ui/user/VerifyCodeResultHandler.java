/*
 * Handles the code-verification response on the given Looper. When the match entry reads true, it
 * shows a success toast and calls register at once, chaining into the registration request.
 * Otherwise it reports a wrong or expired code, or a server error for a null map.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class VerifyCodeResultHandler extends Handler {
	final UserFillValidCodeActivity activity;

	VerifyCodeResultHandler(UserFillValidCodeActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			Map result = (Map) msg.obj;
			if (result != null) {
				// The value is compared as text ignoring case, so a missing key counts as a failed
				// match rather than an error.
				if ((result.get("match") != null)
						&& (result.get("match").toString()
								.equalsIgnoreCase("true"))) {
					ToastUtils.showToast(this.activity, "验证验证码成功", Toast.LENGTH_LONG).show();
					UserFillValidCodeActivity.register(this.activity);
					return;
				}
				ToastUtils.showToast(this.activity, "验证码错误或过期", Toast.LENGTH_LONG).show();
				return;
			}
			ToastUtils
					.showToast(this.activity, "验证验证码失败，服务器返回异常", Toast.LENGTH_LONG)
					.show();
			return;
		}
	}
}
