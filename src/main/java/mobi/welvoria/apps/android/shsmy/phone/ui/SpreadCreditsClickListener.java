/*
 * Click handler that starts CreditsActivity from its SpreadActivity with an explicit intent and no
 * extras. The spread screen stays on the back stack.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

/**
 * shsmy: 跳转到诚信分页面
 */
final class SpreadCreditsClickListener implements View.OnClickListener {

	final SpreadActivity activity;

	SpreadCreditsClickListener(SpreadActivity spreadactivity) {
		this.activity = spreadactivity;
	}

	public void onClick(View v) {
		Intent creditsintent = new Intent();
		creditsintent.setClass(activity, CreditsActivity.class);
		activity.startActivity(creditsintent);
	}
}
