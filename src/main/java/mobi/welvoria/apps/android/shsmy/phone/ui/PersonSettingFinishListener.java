/*
 * Click handler that finishes PersonSettingActivity, closing the settings page and returning to
 * the previous screen.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class PersonSettingFinishListener implements android.view.View.OnClickListener {

    final PersonSettingActivity activity;// this activity

    PersonSettingFinishListener(final PersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
