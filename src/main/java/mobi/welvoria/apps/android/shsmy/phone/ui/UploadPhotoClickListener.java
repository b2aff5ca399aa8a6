/*
 * Starts UploadPhotoTask with the chosen photo path, or shows a toast asking for a photo when no
 * path is set.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class UploadPhotoClickListener implements View.OnClickListener {
    UploadPhotoClickListener(final UpgradeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.photoPath != null) {
            // Passed as a one-element array because doInBackground reads path[0].
            new UploadPhotoTask(activity).execute(new String[]{activity.photoPath});
        } else {
            ToastUtils.showToast(activity, "请选择并上传用户证件照！", Toast.LENGTH_LONG).show();
        }
    }

    final UpgradeUserActivity activity;
}
