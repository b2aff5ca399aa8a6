/*
 * Calls validateSmsCode on a background thread, passing the activity's mobile field first and the
 * constructor's string second. It then posts the map, possibly null, to the handler as message
 * what 0, the only code ValidCodeCheckHandler acts on.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class ValidCodeSendThread extends Thread {
	final UserBindValidCodeActivity activity;
	private final String mobile;
	private final Handler handler;

	ValidCodeSendThread(UserBindValidCodeActivity outer, String mobile, Handler handler) { 
		this.activity = outer;
		this.mobile = mobile;
		this.handler = handler;
	}	
	
	public void run()
	{
		// 提交验证验证码
		Map<String, Object> result = AccountService.getInstance().validateSmsCode(activity.mobile, mobile);
		// 更新UI
		Message msg = new Message();
		msg.what = 0;
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
