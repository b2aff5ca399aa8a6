/*
 * Discards the current ID photo and restores the capture button and photo view. Clearing photoPath
 * makes the upload listener refuse to submit and the preview listener reset instead of opening.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class ResetPhotoClickListener implements View.OnClickListener {
    ResetPhotoClickListener(final UpgradeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.photoPath = null;
        this.activity.captureButton.setImageResource(R.drawable.ic_btn_capture);
        this.activity.resetPhotoView();
    }

    final UpgradeUserActivity activity;
}
