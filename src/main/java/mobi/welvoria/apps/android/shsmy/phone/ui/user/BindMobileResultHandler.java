/*
 * Receives the binding outcome on the given looper and reports it to the user. When "success" is
 * "true", ignoring case, it returns the bound mobile to the caller with RESULT_OK and finishes.
 * Any other outcome leaves the screen open with a toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

@SuppressLint("HandlerLeak")
final class BindMobileResultHandler extends Handler {
	final UserBindValidCodeActivity activity;

	BindMobileResultHandler(UserBindValidCodeActivity outer, Looper looper) { super(looper); this.activity = outer; }	
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		
		if(msg.what == 0){
			Map<String, Object> result = (Map<String, Object>)msg.obj;
			
			if(result != null)
			{
				// A missing msg becomes an empty string, so the failure toast never shows "null".
				String message = result.get("msg") == null ? "" : result.get("msg").toString();
				if(result.get("success") != null && result.get("success").toString().equalsIgnoreCase("true")){
					ToastUtils.showToast(activity, "手机绑定成功", Toast.LENGTH_LONG).show();
					Intent intent = new Intent();
					intent.putExtra("mobile", activity.mobile);
					// The new number goes back under the "mobile" extra.
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
				else {
					ToastUtils.showToast(activity, "手机绑定失败，服务器返回" + message, Toast.LENGTH_LONG).show();
				}
			}
			else {
				ToastUtils.showToast(activity, "手机绑定失败，服务器返回异常", Toast.LENGTH_LONG).show();
			}
		}
	}
}
