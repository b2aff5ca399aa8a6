/*
 * Closes SMXS_ReportActivity when its back button is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;

final class ReportBackClickListener implements View.OnClickListener {
    final SMXS_ReportActivity activity;

    ReportBackClickListener(SMXS_ReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
