/*
 * Handles the result of the phone-existence check on the thread of the given Looper. When the
 * server map's exist entry reads true, ignoring case, it shows a dialog offering login or cancel.
 * Any other value moves on to the validation-code step through openValidCode. A null map shows a
 * long error toast instead.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class PhoneCheckHandler extends Handler {
	final UserRegisterActivity activity;
	private final String phone;
	private final String password;

	PhoneCheckHandler(UserRegisterActivity activity, Looper looper, String phone, String password) {
		super(looper);
		this.activity = activity;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			Map result = (Map) msg.obj;
			if (result != null) {
				// The exist value is compared as text, so both a Boolean true and the string
				// "TRUE" count, while a missing key is treated as not registered.
				if ((result.get("exist") != null)
						&& (result.get("exist").toString()
								.equalsIgnoreCase("true"))) {
					new AlertDialog.Builder(this.activity)
							.setTitle("提示")
							.setMessage("该手机号已经注册，请直接登录")
							.setPositiveButton("去登录",
									new GoLoginDialogListener(this, this.phone, this.password, result))
							.setNegativeButton("取消", new CancelDialogListener(this))
							.create().show();
					return;
				}
				UserRegisterActivity.openValidCode(this.activity, this.phone, this.password);
				return;
			}
			ToastUtils
					.showToast(this.activity, "检查手机号码失败，服务器返回异常", Toast.LENGTH_LONG).show();
			return;
		}
	}
}
