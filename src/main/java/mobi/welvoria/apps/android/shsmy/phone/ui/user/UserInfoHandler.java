/*
 * Handles a user-info response on the given Looper, acting only on what == 0. An "errcode" entry
 * or a null map yields an error toast. Otherwise it copies three fields onto LoginActivity and,
 * when "unionid" is present, calls checkUserStatus with it and "2".
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class UserInfoHandler extends Handler {

	final LoginActivity activity;
	
	UserInfoHandler(LoginActivity activity, Looper callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if (msg.what == 0) {
			Map result = (Map) msg.obj;
			if (result != null) {
				// The check tests for the key "errcode" existing, not for its value.
				if (result.containsKey("errcode")) {
					// 表示无法获取用户信息
					String message = (String)result.get("errmsg");
					ToastUtils.showToast(activity, "检查手机状态，服务器返回异常" + message, Toast.LENGTH_LONG).show();
				} else {
					// 获取相关信息
					activity.verifyCode = (String)result.get("nickname");
					activity.ticket = (String)result.get("unionid");
					activity.account = (String)result.get("headimgurl");
					// If "unionid" is missing, the fields above are still assigned and an error
					// toast follows.
					if(activity.ticket != null) {
						activity.checkUserStatus(activity.ticket, "2");
					} else {
						ToastUtils.showToast(activity, "检查手机状态，服务器返回异常", Toast.LENGTH_LONG).show();
					}
				}
			} else {
				ToastUtils.showToast(activity, "检查手机状态，服务器返回异常", Toast.LENGTH_LONG).show();
			}
		}
	}
}
