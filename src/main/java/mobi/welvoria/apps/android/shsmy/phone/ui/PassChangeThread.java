/*
 * Calls UserService.changePassword with the old and new passwords off the UI thread. It posts the
 * returned map as message 0 to the activity's messageHandler, which it reaches through the click
 * listener that started it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.UserService;

final class PassChangeThread extends Thread
{
	final PassChangeClickListener parent;
	private final String newPassword;
	private final String oldPassword;
	
	PassChangeThread( PassChangeClickListener parent , String oldPassword , String newPassword )
	{
		this.parent = parent;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	@Override
	public final void run()
	{
		UserService uService = UserService.getInstance();
		Map<String, Object> resultMap = uService.changePassword(oldPassword,
				newPassword);
		// 发送执行结果消息
		Message message = new Message();
		message.what = 0;
		message.obj = resultMap;
		parent.activity.messageHandler.sendMessage(message);
	}
}
