/*
 * Click listener with an empty onClick, so a click on any view it is set on has no effect.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    NoOpClickListener(SMXS_ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

    }

    final SMXS_ReportDetailActivity activity;
}
