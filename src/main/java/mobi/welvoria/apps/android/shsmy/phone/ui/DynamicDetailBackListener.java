/*
 * Click handler that closes its SHDynamicDetailActivity through finish, ignoring which view was
 * clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * 动态详细页面
 */
final class DynamicDetailBackListener implements View.OnClickListener{

	final SHDynamicDetailActivity activity;

	DynamicDetailBackListener(SHDynamicDetailActivity shdynamicdetailactivity) {
		this.activity = shdynamicdetailactivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
