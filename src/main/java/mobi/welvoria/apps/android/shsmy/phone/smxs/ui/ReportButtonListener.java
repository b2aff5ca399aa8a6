/*
 * Opens SMXS_ReportActivity from the report button of SMXSActivity; the intent carries no extras,
 * so the report screen fills itself from session and location data.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.content.Intent;
import android.view.View;

final class ReportButtonListener implements View.OnClickListener {
    final SMXSActivity activity;

    ReportButtonListener(SMXSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SMXS_ReportActivity.class);
        activity.startActivity(intent);
    }
}
