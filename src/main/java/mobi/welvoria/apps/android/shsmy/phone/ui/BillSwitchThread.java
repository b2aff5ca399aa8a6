/*
 * Runs the bill reminder update off the UI thread. It sends reminder type "1" with the activity's
 * remindTextOne to UserService, then posts the result map as message 0 to the activity's
 * messageHandler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.UserService;

final class BillSwitchThread extends Thread
{
	final MessageSwitchListener parent;

	BillSwitchThread( MessageSwitchListener parent )
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		// 返回请求的结果
		UserService uService = UserService.getInstance();
		Map<String, Object> resultMap = uService.updateRemind("1",
				parent.activity.remindTextOne);
		// 发送执行结果消息
		Message message = new Message();
		message.what = 0;
		message.obj = resultMap;
		parent.activity.messageHandler.sendMessage(message);
	}
}
