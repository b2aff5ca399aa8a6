/*
 * On click, starts a Sina Weibo follow through ShareSDK and shows CreditsActivity's non-cancelable
 * progress dialog. The outcome comes back through FollowActionListener, which posts it to the
 * activity's handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

final class FollowWeiboClickListener implements View.OnClickListener
{
	final CreditsActivity activity;

	FollowWeiboClickListener(CreditsActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		Platform plat = ShareSDK.getPlatform(this.activity.getApplicationContext(), SinaWeibo.NAME);
		// The listener is set before followFriend, so the outcome callbacks for this follow reach
		// it.
		plat.setPlatformActionListener(new FollowActionListener(this));
		plat.followFriend("示例账号");
		Log.d("---follow started", "*****" + plat.getName() + "*****开始*****");
		this.activity.progressDialog.setMessage("正在关注");
		this.activity.progressDialog.setIndeterminate(false);
		this.activity.progressDialog.setCancelable(false);
		this.activity.progressDialog.show();
	}
}
