/*
 * Click handler that calls onBackPressed on its UpgradeUserActivity, so the activity's usual back
 * handling applies instead of a direct finish.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * 返回上一页面
 */
final class UpgradeBackClickListener implements View.OnClickListener{

	final UpgradeUserActivity activity;

	UpgradeBackClickListener(UpgradeUserActivity upgradeuseractivity) {
		this.activity = upgradeuseractivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.onBackPressed();
	}
}
