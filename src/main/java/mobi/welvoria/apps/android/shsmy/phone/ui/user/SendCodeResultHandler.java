package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * Only toasts the send outcome; the countdown is not touched here.
 */
final class SendCodeResultHandler extends Handler {
	final UserFillValidCodeActivity activity;

	SendCodeResultHandler(UserFillValidCodeActivity paramUserFillValidCodeActivity, Looper paramLooper) {
		super(paramLooper);
		this.activity = paramUserFillValidCodeActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		if (paramMessage.what == 0) {
			Map localMap = (Map) paramMessage.obj;
			if (localMap != null) {
				// Only "success" equal to "true", ignoring case, counts as sent.
				if ((localMap.get("success") != null)
						&& (localMap.get("success").toString()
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
