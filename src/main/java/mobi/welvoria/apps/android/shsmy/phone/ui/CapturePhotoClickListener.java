/*
 * Opens the camera app to take an ID photo. The picture is written to a fixed file under the app's
 * folder on external storage, and that path is recorded on UpgradeUserActivity before the
 * photo-choice popup closes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

final class CapturePhotoClickListener implements View.OnClickListener {
    CapturePhotoClickListener(final UpgradeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppConfig.sdAppRoot;
        File dir = new File(filePath);
        // mkdirs also creates any missing parent folders, so the output file has a folder to go
        // in.
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, "idcard.png");
        if (file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
            }
        }
        // Set before the camera starts so the preview and upload listeners can find the path;
        // ResetPhotoClickListener clears it again.
        activity.photoPath = file.getAbsolutePath();
        intent.putExtra("android.intent.extra.videoQuality", 100);
        intent.putExtra("output", Uri.fromFile(file));
        // Request code 100 identifies this capture in the activity's result callback.
        activity.startActivityForResult(intent, 100);
        activity.pickPhotoPopup.dismiss();
    }

    final UpgradeUserActivity activity;
}
