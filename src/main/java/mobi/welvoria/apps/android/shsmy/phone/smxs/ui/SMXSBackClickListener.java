/*
 * Finishes SMXSActivity when the back button wired in its onCreate is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;

final class SMXSBackClickListener implements View.OnClickListener {
    final SMXSActivity activity;

    SMXSBackClickListener(SMXSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
