/*
 * One listener serves four buttons of the photo activity and dispatches on view id. It can capture
 * a photo with the camera into a fixed file under the app's external-storage folder (request 100),
 * pick an image through a chooser (request 200), open ApplyInfoActivity, or cancel with result 0
 * and finish. Any other id does nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;

final class PhotoPickerClickListener implements View.OnClickListener {
	final UserPhotoActivity activity;

	PhotoPickerClickListener(UserPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int i = v.getId();
		if (i == R.id.btnCapture4PickPhoto) {
			Intent intent = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			String str = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ AppConfig.sdAppRoot;
			File dir = new File(str);
			// Creates the app folder and any missing parents before the camera writes into it.
			if (!dir.exists())
				dir.mkdirs();
			File photoFile = new File(dir, "idcard.png");
			if (photoFile.exists()) {
				try {
					photoFile.createNewFile();
				} catch (Exception e) {
				}
			}
			// The absolute path is stored on the activity before the camera starts, because the
			// file location is known only here.
			this.activity.imagePath = photoFile.getAbsolutePath();
			intent.putExtra("android.intent.extra.videoQuality",
					100);
			// "output" is the extra key that tells the camera app where to write the full-size
			// image.
			intent.putExtra("output",
					Uri.fromFile(photoFile));
			this.activity.startActivityForResult(intent, 100);
			return;
		}
		if (i == R.id.btnPick4PickPhoto) {
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("image/*");
			this.activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 200);
			return;
		}
		if (i == R.id.btnChangeUserHeadPic) {
			Intent intent = new Intent(this.activity, ApplyInfoActivity.class);
			this.activity.startActivity(intent);
			return;
		}
		if (i == R.id.btnCancel4PickPhoto) {
			// Result code 0 is RESULT_CANCELED.
			this.activity.setResult(0);
			this.activity.finish();
			return;
		}
	}
}
