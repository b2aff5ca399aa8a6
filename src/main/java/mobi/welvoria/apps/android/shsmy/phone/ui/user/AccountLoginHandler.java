/*
 * Receives, on the Looper it was built with, the map that AccountLoginThread sends as message 0
 * and routes the user. A successful map with exist true logs in, one with exist false opens
 * WechatMobileAuthActivity, and a failed or null map shows a long error toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

//检查微信帐号是否绑定手机
final class AccountLoginHandler extends Handler {
	private final String username;
	
	 final LoginActivity activity;
	
	AccountLoginHandler(final LoginActivity activity1, final Looper looper, final String username) {
		super(looper);
		
		this.activity = activity1;
		
		
		this.username = username;		
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{		
		super.handleMessage(msg);
		
		// Messages with any other code are ignored, because only code 0 carries the lookup map.
		if (msg.what == 0) {
			final Map<String, Object> rs = (Map<String, Object>) msg.obj;
			
			if (rs != null) {	
				//返回正常
				if ((Boolean) rs.get("success")) {
					//手机号存在
					if((Boolean) rs.get("exist")){
						//拿到用户名登录
						String _username = (String)rs.get("username");
						rs.get("mobile");
						
						// The server's username goes first and the username given at construction
						// goes second.
						activity.login(_username, username);
						
					}else{
						// 进入微信账号手机号登录流程
						Intent intent = new Intent(activity,WechatMobileAuthActivity.class);
						// Request code 200 differs from the 100 used by RegisterButtonListener and
						// the 300 used by ForgetPasswordListener, so this result can be told apart
						// when it returns.
						activity.startActivityForResult(intent, 200);
					}

					
				} else {
					ToastUtils.showToast(activity, "检查手机状态，服务器返回异常" + (String) rs.get("msg"), Toast.LENGTH_LONG).show();							
				}
			} else {
				ToastUtils.showToast(activity, "检查手机状态，服务器返回异常", Toast.LENGTH_LONG).show();					
			}
		}	
	}
}
