/*
 * Receives ShareSDK callbacks for the follow started by FollowWeiboClickListener and turns each
 * outcome into a message on CreditsActivity's handler: 6 for cancel, 2 for success, 4 for error.
 * CreditsHandler does the UI work, so nothing here touches views.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class FollowActionListener implements PlatformActionListener
{
	final FollowWeiboClickListener parent;

	FollowActionListener(FollowWeiboClickListener parent)
	{
		this.parent = parent;
	}

	public final void onCancel(Platform platform, int what)
	{
		Log.d("---follow cancel", platform.getName() + "取消");

		Message msg = new Message();
		msg.what = 6;
		this.parent.activity.handler.sendMessage(msg);
	}

	public final void onComplete(Platform platform, int what, HashMap<String, Object> res)
	{
		Log.d("---follow complete", platform.getName() + "成功");

		Message msg = new Message();
		// Code 2 makes CreditsHandler start AddPointsTask.
		msg.what = 2;
		this.parent.activity.handler.sendMessage(msg);
	}

	public final void onError(Platform platform, int what, Throwable t)
	{
		Log.d("---follow error", platform.getName() + "错误");
		// String.valueOf turns a null localized message into the text "null" rather than passing
		// null to Log.d.
		Log.d("---follow error", String.valueOf(t.getLocalizedMessage()));

		Message msg = new Message();
		msg.what = 4;
		this.parent.activity.handler.sendMessage(msg);
	}
}
