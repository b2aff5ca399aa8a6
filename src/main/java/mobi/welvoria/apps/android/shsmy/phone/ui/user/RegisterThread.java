/*
 * Calls bindWeixin on a worker thread with the username, password, mobile number, verification
 * code and the activity's account field, then posts the resulting map to the handler as message 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class RegisterThread extends Thread
{
	private final String username;
	private final String password;
	private final String mobile;
	private final String verifyCode;
	private final Handler handler;
	
	final LoginActivity activity;
	
	RegisterThread(final LoginActivity _activity, final String _username, final String _password, String _mobile, String _verifyCode, final Handler _handler)
	{
		this.activity = _activity;
		
		this.username = _username;
		this.password = _password;
		this.mobile = _mobile;
		this.verifyCode = _verifyCode;
		this.handler = _handler;
	}

	@Override
	public void run()
	{
		final AccountService account = AccountService.getInstance();
		
		
		// activity.account is read here, when run starts on the worker thread, not when the thread
		// is constructed.
		final Map<String, Object> result = account.bindWeixin(username, password, mobile, verifyCode, activity.account);
		
		final Message msg = new Message();
		msg.what = 0;
		msg.obj = result;
		handler.sendMessage(msg);	
	}
}
