/*
 * Closes the photo-choice popup on UpgradeUserActivity without taking a picture; it is the cancel
 * counterpart to CapturePhotoClickListener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    DismissDialogClickListener(final UpgradeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pickPhotoPopup.dismiss();
    }

    final UpgradeUserActivity activity;
}
