package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

/**
 * @ClassName: WechatGotoWebListener
 * Confirm button of the install prompt: opens the chat platform's official site in the browser.
 */
	
final class WechatGotoWebListener implements DialogInterface.OnClickListener {   
	final WechatLoginListener wechatLoginListener;
	
	WechatGotoWebListener(final WechatLoginListener l){
		this.wechatLoginListener = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.weixinSiteUrl));
		// The browser is started with the login listener's activity as context.
		wechatLoginListener.activity.startActivity(intent);
	}
}
