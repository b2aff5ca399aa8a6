/*
 * Decides, on the given looper, whether a mobile number may be bound. If the status map's "isBind"
 * is "true" in any case, it shows a toast naming the current account and stops. Otherwise it
 * continues with startValidCode for the number captured at construction.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

@SuppressLint("HandlerLeak")
final class BindMobileStatusHandler extends Handler {
	final UserBindMobileActivity activity;
	private final String mobile;

	BindMobileStatusHandler(UserBindMobileActivity outer, Looper looper, String mobile) { super(looper); this.activity = outer; this.mobile = mobile; }	
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		
		if(msg.what == 0){
			Map<String, Object> result = (Map<String, Object>)msg.obj;
			
			if(result != null)
			{
				if(result.get("isBind") != null && result.get("isBind").toString().equalsIgnoreCase("true")){
					// Expects a username entry whenever isBind is true, and passes it through
					// maskString before display.
					String alias = StringUtils.maskString(result.get("username").toString(), 1, 1);
					ToastUtils.showToast(activity, "该手机号已经绑定" + alias + "了", Toast.LENGTH_LONG).show();
				}
				else {
					UserBindMobileActivity.startValidCode(activity, mobile);
				}
			}
			else {
				// A null map stops the flow with a generic error toast.
				ToastUtils.showToast(activity, "检查手机状态，服务器返回异常", Toast.LENGTH_LONG).show();
			}
		}
	}
}
