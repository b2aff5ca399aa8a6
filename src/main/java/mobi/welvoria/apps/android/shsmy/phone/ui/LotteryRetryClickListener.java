/*
 * Retry button on the lottery screen; each click builds a new LotteryDrawTask, since an AsyncTask
 * instance can be executed only once.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

class LotteryRetryClickListener implements View.OnClickListener {

    final LotteryActivity activity;

    LotteryRetryClickListener(final LotteryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        new LotteryDrawTask(activity).execute();
    }
}
