/*
 * Click handler that opens PacketActivity from the SpreadActivity it holds, using an explicit
 * intent without extras. The current screen stays underneath.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

/**
 * shsmy: 跳转到拆红包页面
 */
final class SpreadPacketClickListener implements View.OnClickListener {

	final SpreadActivity activity;

	SpreadPacketClickListener(SpreadActivity spreadactivity) {
		this.activity = spreadactivity;
	}

	public void onClick(View v) {
		Intent packetintent = new Intent();
		packetintent.setClass(activity, PacketActivity.class);
		activity.startActivity(packetintent);
	}
}
