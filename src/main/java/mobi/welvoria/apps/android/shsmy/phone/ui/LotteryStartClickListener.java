/*
 * Start button on the lottery screen; each click creates and executes a new LotteryDrawTask, the
 * same flow as the retry button.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

class LotteryStartClickListener implements View.OnClickListener {

    final LotteryActivity activity;

    LotteryStartClickListener(final LotteryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        new LotteryDrawTask(activity).execute();
    }
}
