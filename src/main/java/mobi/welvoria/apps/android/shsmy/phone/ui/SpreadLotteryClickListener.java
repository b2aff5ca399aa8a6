/*
 * Click handler that starts LotteryActivity from its SpreadActivity with an explicit intent and no
 * extras. SpreadActivity itself is not finished.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

/**
 * shsmy: 跳转到摇彩页面
 */
final class SpreadLotteryClickListener implements View.OnClickListener {

	final SpreadActivity activity;

	SpreadLotteryClickListener(SpreadActivity spreadactivity) {
		this.activity = spreadactivity;
	}

	public void onClick(View v) {
		Intent lotteryintent = new Intent();
		lotteryintent.setClass(activity, LotteryActivity.class);
		activity.startActivity(lotteryintent);
	}
}
