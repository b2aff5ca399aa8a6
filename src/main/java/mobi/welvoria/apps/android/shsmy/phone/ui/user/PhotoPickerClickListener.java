package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * Handles the four buttons of the photo screen, told apart by view id.
 */
final class PhotoPickerClickListener implements View.OnClickListener {
	final UserPhotoActivity activity;

	PhotoPickerClickListener(UserPhotoActivity paramUserPhotoActivity) {
		this.activity = paramUserPhotoActivity;
	}

	@Override
	public final void onClick(View paramView) {
		int i = paramView.getId();
		if (i == R.id.btnCapture4PickPhoto) {
			Intent localIntent1 = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// The photo goes to a fixed app folder on external storage, created first if missing,
			// because the camera writes to the given output file.
			String str = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ AppConfig.sdAppRoot;
			File localFile1 = new File(str);
			if (!localFile1.exists())
				localFile1.mkdirs();
			File localFile2 = new File(localFile1, "idcard.png");
			// An existing file is kept and overwritten by the camera, so every capture reuses the
			// same path.
			if (localFile2.exists()) {
				try {
					localFile2.createNewFile();
				} catch (Exception localException) {
				}
			}
			// The path is stored before launching, since the camera returns no data when an output
			// file is given.
			this.activity.imagePath = localFile2.getAbsolutePath();
			localIntent1.putExtra("android.intent.extra.videoQuality",
					100);
			localIntent1.putExtra("output",
					Uri.fromFile(localFile2));
			this.activity.startActivityForResult(localIntent1, 100);
			return;
		}
		if (i == R.id.btnPick4PickPhoto) {
			// Gallery picks return under code 200, captures under 100, so the result code tells
			// the two apart.
			Intent localIntent2 = new Intent("android.intent.action.GET_CONTENT");
			localIntent2.addCategory("android.intent.category.OPENABLE");
			localIntent2.setType("image/*");
			this.activity.startActivityForResult(Intent.createChooser(localIntent2, "选择图片"), 200);
			return;
		}
		if (i == R.id.btnChangeUserHeadPic) {
			Intent localIntent3 = new Intent(this.activity, ApplyInfoActivity.class);
			this.activity.startActivity(localIntent3);
			return;
		}
		if (i == R.id.btnCancel4PickPhoto) {
			// 0 is RESULT_CANCELED, so the caller sees the pick as cancelled.
			this.activity.setResult(0);
			this.activity.finish();
			return;
		}
	}
}
