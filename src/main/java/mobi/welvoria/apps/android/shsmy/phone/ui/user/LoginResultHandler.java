/*
 * Handles the token response on the Looper given to it. It acts only on messages with what == 0,
 * the code TokenRequestThread sends, whose obj is the token map or null. A map with "access_token"
 * leads to LoginActivity.loginByToken with the token and "openid". Any other map, or null,
 * produces an error toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class LoginResultHandler extends Handler {

	final LoginActivity activity;
	
	LoginResultHandler(LoginActivity activity, Looper callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if (msg.what == 0) {
			Map result = (Map) msg.obj;
			if (result != null) {
				// A map without the token is treated as an error reply, and its "errmsg" is
				// appended to the toast.
				if (!result.containsKey("access_token")) {
					// 表示无法获取access_token
					String message = (String)result.get("errmsg");
					ToastUtils.showToast(activity, "检查手机状态，服务器返回异常" + message, Toast.LENGTH_LONG).show();
				} else {
					// 获取accessToken并查询用户状态
					String accessToken = (String)result.get("access_token");
					String openId = (String)result.get("openid");
					activity.loginByToken(accessToken, openId);
				}
			} else {
				ToastUtils.showToast(activity, "检查手机状态，服务器返回异常", Toast.LENGTH_LONG).show();
			}
		}
	}
}
