/*
 * Calls getWechatUserInfo with the given username and password on a worker thread. It hands the
 * resulting map, null included, to the handler as a message with what 0, which is the code
 * AccountLoginHandler expects.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

//检查微信帐号是否绑定手机
final class AccountLoginThread extends Thread
{
	private final String username;
	private final String password;	
	private final Handler handler;
	
	 final LoginActivity activity;
	
	AccountLoginThread(final LoginActivity activity1, final String username, final String password, final Handler handler)
	{
		this.activity = activity1;
		
		this.username = username;
		this.password = password;
		this.handler = handler;
	}

	@Override
	public void run()
	{
		
		final AccountService account = AccountService.getInstance();
		final Map<String, Object> result = account.getWechatUserInfo(username,password);
		
		final Message msg = new Message();
		// Code 0 is the only one AccountLoginHandler acts on.
		msg.what = 0;
		msg.obj = result;
		handler.sendMessage(msg);	
	}
}
