/*
 * Calls getPlatformBinding with the username and password on a worker thread. It posts the
 * resulting map, null included, to the handler as message 0, the only code PhoneLoginHandler acts
 * on.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

//检查手机号是否存在
final class PhoneLoginThread extends Thread
{
	private final String username;
	private final String password;
	private final Handler handler;
	
	 final LoginActivity activity;
	
	PhoneLoginThread(final LoginActivity activity1, final String username, final String password, final Handler handler)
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
		final Map<String, Object> result = account.getPlatformBinding(username, password);
		
		final Message msg = new Message();
		msg.what = 0;
		msg.obj = result;
		// The message is handled on the handler's looper, so the UI work in PhoneLoginHandler does
		// not run on this thread.
		handler.sendMessage(msg);	
	}
}
