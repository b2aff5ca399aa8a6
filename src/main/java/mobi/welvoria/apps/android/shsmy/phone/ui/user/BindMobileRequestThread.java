/*
 * Runs the binding request off the main thread. It sends the activity's username and mobile plus
 * the given code to the account service, then posts the returned map, possibly null, to the
 * handler as message what 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class BindMobileRequestThread extends Thread {
	final UserBindValidCodeActivity activity;
	private final String code;
	private final Handler handler;

	BindMobileRequestThread(UserBindValidCodeActivity outer, String code, Handler handler) { 
		this.activity = outer;
		this.code = code;
		this.handler = handler;
	}	
	
	public void run()
	{
		// 提交手机绑定
		Map<String, Object> result = AccountService.getInstance().updateBinding(activity.username, activity.mobile, code);
		// 更新UI
		Message msg = new Message();
		// BindMobileResultHandler reacts only to what 0.
		msg.what = 0;
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
