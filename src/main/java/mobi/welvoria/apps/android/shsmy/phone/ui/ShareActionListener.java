/*
 * Receives ShareSDK callbacks for a share and forwards the outcome to CreditsActivity's handler as
 * codes: 6 for cancel, 1 for success, 3 for error. FollowActionListener also uses 6 for cancel, so
 * CreditsHandler treats both cancels alike.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareActionListener implements PlatformActionListener
{
	final CreditsActivity activity;

	ShareActionListener(CreditsActivity activity)
	{
		this.activity = activity;
	}

	public final void onCancel(Platform platform, int what)
	{
		Log.d("---share cancel", platform.getName() + "取消");

		Message msg = new Message();
		msg.what = 6;
		this.activity.handler.sendMessage(msg);
	}

	public final void onComplete(Platform platform, int what, HashMap<String, Object> res)
	{
		Log.d("---share complete", platform.getName() + "成功");

		Message msg = new Message();
		// Code 1 makes CreditsHandler start AddSharePointsTask.
		msg.what = 1;
		this.activity.handler.sendMessage(msg);
	}

	public final void onError(Platform platform, int what, Throwable t)
	{
		Log.d("---share error", platform.getName() + "错误");
		Log.d("---share error", String.valueOf(t.getLocalizedMessage()));

		Message msg = new Message();
		msg.what = 3;
		this.activity.handler.sendMessage(msg);
	}
}
