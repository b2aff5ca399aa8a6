/*
 * Shared click listener for the report screen's four pick buttons; it tells them apart by
 * comparing the clicked view's id with each button's resource id, and ids matching none are
 * ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class ReportPickClickListener implements View.OnClickListener {
    final SMXS_ReportActivity activity;

    ReportPickClickListener(SMXS_ReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_pick_photograph) {

        } else if (v.getId() == R.id.btn_pick_pictures) {

        } else if (v.getId() == R.id.btn_pick_video) {

        } else if (v.getId() == R.id.btn_pick_audio) {

        }
    }
}
