/*
 * Click handler that finishes PersonPhotoActivity without setting a result, so the caller receives
 * the default cancelled result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class PersonPhotoFinishListener implements android.view.View.OnClickListener {

    final PersonPhotoActivity activity;// this activity

    PersonPhotoFinishListener(final PersonPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
