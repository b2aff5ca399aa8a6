/*
 * On click, builds Sina Weibo share parameters from the activity's shareText and an image copied
 * from the app assets to storage, then hands platform and parameters to
 * CreditsActivity.startShare.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

final class ShareWeiboClickListener implements View.OnClickListener
{
	final CreditsActivity activity;

	ShareWeiboClickListener(CreditsActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		Platform plat = ShareSDK.getPlatform(this.activity.getApplicationContext(), SinaWeibo.NAME);
		Platform.ShareParams sp = new SinaWeibo.ShareParams();

		sp.text = this.activity.shareText;
		// imagePath takes a file path, so the bundled asset is first copied out to storage to get
		// one.
		sp.imagePath = ImageCache.copyAssetToStorage(this.activity.getApplicationContext(), "Qcode.png");

		CreditsActivity.startShare(this.activity, plat, sp);
	}
}
