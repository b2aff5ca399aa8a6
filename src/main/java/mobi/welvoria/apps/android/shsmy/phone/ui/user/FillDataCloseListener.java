/*
 * Leaves the fill-data screen through finish() on click, without submitting anything from the
 * form.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FillDataCloseListener implements View.OnClickListener {
    final UserFillDataActivity activity;

    FillDataCloseListener(UserFillDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
