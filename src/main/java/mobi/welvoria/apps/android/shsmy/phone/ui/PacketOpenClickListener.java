/*
 * Click handler on the lottery screen that opens PacketActivity through an explicit intent,
 * leaving the lottery screen running beneath it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

class PacketOpenClickListener implements View.OnClickListener {

    final LotteryActivity activity;

    PacketOpenClickListener(final LotteryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, PacketActivity.class);
        activity.startActivity(intent);
    }
}
