/*
 * Click handler that closes the report detail screen by calling finish on the activity it was
 * built with.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    BackClickListener(SMXS_ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    final SMXS_ReportDetailActivity activity;
}
