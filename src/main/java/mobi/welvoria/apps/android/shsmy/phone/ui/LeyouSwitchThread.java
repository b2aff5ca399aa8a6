/*
 * Runs the Leyou reminder update off the UI thread. It sends reminder type "2" with the activity's
 * remindTextTwo to UserService, then posts the result map as message 1 to the activity's
 * messageHandler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.UserService;

final class LeyouSwitchThread extends Thread
{
	final MessageSwitchListener parent;

	LeyouSwitchThread( MessageSwitchListener parent )
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		// 返回请求的结果
		UserService uService = UserService.getInstance();
		Map<String, Object> resultMap = uService.updateRemind("2",
				parent.activity.remindTextTwo);
		// 发送执行结果消息
		Message message = new Message();
		message.what = 1;
		message.obj = resultMap;
		parent.activity.messageHandler.sendMessage(message);
	}
}
