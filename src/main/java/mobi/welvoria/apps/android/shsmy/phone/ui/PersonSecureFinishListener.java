/*
 * Click handler that finishes PersonSecureActivity, closing the security page and returning to the
 * previous screen.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class PersonSecureFinishListener implements android.view.View.OnClickListener {

    final PersonSecureActivity activity;// this activity

    PersonSecureFinishListener(final PersonSecureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
