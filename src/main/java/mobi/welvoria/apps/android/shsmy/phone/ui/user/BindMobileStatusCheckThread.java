/*
 * Queries the account service for the given mobile number's binding status on a background thread.
 * It posts the map, or null, to the handler as message what 0, the only code
 * BindMobileStatusHandler handles.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class BindMobileStatusCheckThread extends Thread {
	final UserBindMobileActivity activity;
	private final String mobile;
	private final Handler handler;

	BindMobileStatusCheckThread(UserBindMobileActivity outer, String mobile, Handler handler) { 
		this.activity = outer;
		this.mobile = mobile;
		this.handler = handler;
	}	
	
	public void run()
	{
		// 获取手机状态
		Map<String, Object> result = AccountService.getInstance().getMobileStatus(mobile);
		// 更新UI
		Message msg = new Message();
		msg.what = 0;
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
