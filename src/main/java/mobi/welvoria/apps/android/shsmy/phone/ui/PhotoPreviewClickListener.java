/*
 * Tapping the photo preview opens the captured image in IDPhotoActivity, or resets the capture
 * button and photo view when no photo path is set.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class PhotoPreviewClickListener implements View.OnClickListener {
    PhotoPreviewClickListener(final UpgradeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.photoPath == null) {
            activity.captureButton.setImageResource(R.drawable.ic_btn_capture);
            activity.resetPhotoView();
        } else {
            Intent intent = new Intent(activity, IDPhotoActivity.class);
            // The path is sent under the "imgPath" extra, so IDPhotoActivity must read that key.
            intent.putExtra("imgPath", activity.photoPath);
            activity.startActivity(intent);
        }
    }

    final UpgradeUserActivity activity;
}
