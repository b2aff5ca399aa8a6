/*
 * Handles the registration response on the given Looper. When the success entry reads true, it
 * shows a success toast and ends the flow through finishWithResult. Any other map shows a failure
 * toast with the server's msg text appended, and a null map shows a generic server-error toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class RegisterResultHandler extends Handler {
	final UserFillValidCodeActivity activity;

	RegisterResultHandler(UserFillValidCodeActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			Map result = (Map) msg.obj;
			if (result != null) {
				// A missing msg becomes an empty string, so the failure toast never shows the word
				// null.
				String str = result.get("msg") == null ? "" : result.get(
						"msg").toString();
				if ((result.get("success") != null)
						&& (result.get("success").toString()
								.equalsIgnoreCase("true"))) {
					ToastUtils.showToast(this.activity, "注册成功", Toast.LENGTH_LONG).show();
					UserFillValidCodeActivity.finishWithResult(this.activity);
					return;
				}
				ToastUtils.showToast(this.activity, "注册失败，服务器返回" + str, Toast.LENGTH_LONG)
						.show();
				return;
			}
			ToastUtils
					.showToast(this.activity, "注册失败，服务器返回异常", Toast.LENGTH_LONG)
					.show();
			return;
		}
	}
}
