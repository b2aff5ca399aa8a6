/*
 * Finishes the screen through finishWithResult with the stored mobile and password, the same exit
 * FillDataSaveHandler takes after a successful save when noLogin is false.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FillDataReloadListener implements View.OnClickListener {
    final UserFillDataActivity activity;

    FillDataReloadListener(UserFillDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserFillDataActivity.finishWithResult(this.activity, this.activity.mobile, this.activity.password);
    }
}
