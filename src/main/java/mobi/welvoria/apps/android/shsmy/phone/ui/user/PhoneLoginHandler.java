/*
 * Receives, on its Looper, the map that PhoneLoginThread sends as message 0 after
 * getPlatformBinding. A successful map logs in via activity.login with the server-supplied
 * username plus the username given at construction. A failed or null map shows a long error toast,
 * with the server's msg appended when the map exists.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

//检查手机号是否存在
final class PhoneLoginHandler extends Handler {
	private final String username;
	
	 final LoginActivity activity;
	
	PhoneLoginHandler(final LoginActivity activity1, final Looper looper, final String username) {
		super(looper);
		
		this.activity = activity1;
		
		this.username = username;		
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{		
		super.handleMessage(msg);
		
		// Messages with any other code are ignored.
		if (msg.what == 0) {
			final Map<String, Object> rs = (Map<String, Object>) msg.obj;
			
			if (rs != null) {			
				if ((Boolean) rs.get("success")) {
					String _username = (String)rs.get("username");
						
					// The server's username goes first and the constructor's username second, the
					// same order AccountLoginHandler uses.
					activity.login(_username, username);
						
				} else {
					String msg1= (String) rs.get("msg");
					ToastUtils.showToast(activity, "检查手机状态，服务器返回异常" + msg1, Toast.LENGTH_LONG).show();						
				}
			} else {
				ToastUtils.showToast(activity, "检查手机状态，服务器返回异常", Toast.LENGTH_LONG).show();					
			}
		}	
	}
}
