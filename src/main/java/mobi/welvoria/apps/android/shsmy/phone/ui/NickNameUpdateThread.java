/*
 * Sends the nickname update for the given username through AccountService on a background thread.
 * It then posts the result map as message 0 to the handler passed in, which processes the result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class NickNameUpdateThread extends Thread
{
	final PersonNickNameActivity activity;
	private final String username;
	private final String nickName;
	/**
	 * The result goes to this handler rather than to the activity, so the caller chooses which
	 * looper handles it.
	 */
	private final Handler handler;

	NickNameUpdateThread( PersonNickNameActivity activity , String username , String nickName , Handler handler )
	{
		this.activity = activity;
		this.username = username;
		this.nickName = nickName;
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		AccountService accountService = AccountService.getInstance();
		Map<String, Object> resultMap = accountService.updateUser(username,
				nickName);
		// 发送执行结果消息
		Message message = new Message();
		message.what = 0;
		message.obj = resultMap;
		handler.sendMessage(message);
	}
}
