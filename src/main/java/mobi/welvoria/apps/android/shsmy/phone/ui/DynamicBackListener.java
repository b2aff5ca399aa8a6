/*
 * Click handler that closes the SHDynamicActivity it holds by calling finish, whatever view fired
 * the click.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * 动态主页面
 */
final class DynamicBackListener implements View.OnClickListener{

	final SHDynamicActivity activity;

	DynamicBackListener(SHDynamicActivity shdynamicactivity) {
		this.activity = shdynamicactivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
