package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

final class LotteryClickListener implements View.OnClickListener {

	final PacketActivity activity;

	LotteryClickListener(PacketActivity packetactivity) {
		activity = packetactivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, LotteryActivity.class);
		// addFlags combines this value with any flags already set on the intent.
		intent.addFlags(0x4000000);
		activity.startActivity(intent);
	}
}
