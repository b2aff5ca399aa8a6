/*
 * Uploads the image at the activity's picPath through UserService.uploadPortrait on a background
 * thread. It then posts the result map as message 0 to the activity's messageHandler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.UserService;

final class PhotoUploadThread extends Thread
{
	final PhotoClickListener parent;

	PhotoUploadThread( PhotoClickListener parent )
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		UserService uService = UserService.getInstance();
		Map<String, Object> resultMap = uService.uploadPortrait(parent.activity.picPath);
		// 发送执行结果消息
		Message message = new Message();
		message.what = 0;
		message.obj = resultMap;
		parent.activity.messageHandler.sendMessage(message);
	}
}
