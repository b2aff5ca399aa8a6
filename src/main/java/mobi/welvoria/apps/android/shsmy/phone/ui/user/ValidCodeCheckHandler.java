/*
 * Handles the verification-code check result on the given looper. When "match" is "true", ignoring
 * case, it calls submitBind with the code captured at construction. A mismatch or a null map only
 * shows a toast, so the user can retry.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

@SuppressLint("HandlerLeak")
final class ValidCodeCheckHandler extends Handler {
	final UserBindValidCodeActivity activity;
	private final String validCode;

	ValidCodeCheckHandler(UserBindValidCodeActivity outer, Looper looper, String validCode) { super(looper); this.activity = outer; this.validCode = validCode; }	
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		
		if(msg.what == 0){
			Map<String, Object> result = (Map<String, Object>)msg.obj;
			
			if(result != null)
			{
				if(result.get("match") != null && result.get("match").toString().equalsIgnoreCase("true")){
					ToastUtils.showToast(activity, "验证验证码成功", Toast.LENGTH_LONG).show();
					// The code passed on is the constructor's copy, not one read from the message.
					UserBindValidCodeActivity.submitBind(activity, validCode);
				}
				else {
					ToastUtils.showToast(activity, "验证码错误或过期", Toast.LENGTH_LONG).show();
				}
			}
			else {
				ToastUtils.showToast(activity, "验证验证码失败，服务器返回异常", Toast.LENGTH_LONG).show();
			}
		}
	}
}
