/*
 * Click handler on the lottery screen that opens CreditsActivity through an explicit intent. The
 * lottery screen is not finished, so it stays beneath the new screen.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

class CreditsOpenClickListener implements View.OnClickListener {

    final LotteryActivity activity;

    CreditsOpenClickListener(final LotteryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CreditsActivity.class);
        activity.startActivity(intent);
    }
}
