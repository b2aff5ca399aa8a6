/*
 * Drives the avatar picker's four buttons. Capture starts the camera with request code 100, tells
 * it to write to idcard.png in the app's folder on external storage, and stores that path in
 * activity.selectedPath. Pick opens an image chooser with request code 200. Change uploads in the
 * background once a path is set. Cancel returns RESULT_CANCELED and finishes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;

final class PhotoClickListener implements View.OnClickListener 
{
	final PersonPhotoActivity activity;

	PhotoClickListener( PersonPhotoActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.btnCapture4PickPhoto)
		{
			// get result from Camera
			Intent takePictureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			String targetFolder = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ AppConfig.sdAppRoot;
			File targetFolderFile = new File(targetFolder);
			if (!targetFolderFile.exists())
			{
				// mkdirs creates the AppConfig.sdAppRoot folder along with any missing parent
				// folders.
				targetFolderFile.mkdirs();
			}

			File targetFile = new File(targetFolderFile,
					"idcard" + ".png");
			if (targetFile.exists())
			{
				try
				{
					targetFile.createNewFile();
				}
				catch (Exception e)
				{
					// ignored
				}
			}
			// The same fixed file name is used for every capture, so each new photo is written
			// over the previous one.
			activity.selectedPath = targetFile.getAbsolutePath();
			takePictureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 100);
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(targetFile));

			activity.startActivityForResult(takePictureIntent, 100);
		}
		else if (id == R.id.btnPick4PickPhoto)
		{
			// get result from Galery
			Intent mediaGalleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
			mediaGalleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
			mediaGalleryIntent.setType("image/*");
			activity.startActivityForResult(
					Intent.createChooser(mediaGalleryIntent, "选择图片"), 200);
		}
		else if (id == R.id.btnChangeUserHeadPic)
		{
			// The check uses selectedPath, while the upload thread reads activity.picPath, so
			// picPath must hold the file to send by the time the thread runs.
			if (activity.selectedPath != null && activity.selectedPath.length() > 0)
			{
				if (null == activity.progressDialog)
				{
					activity.progressDialog = new ProgressDialog(activity);
				}
				activity.progressDialog.setMessage("正在提交用户头像图片, 请稍等...");
				activity.progressDialog.setCancelable(true);
				activity.progressDialog.setIndeterminate(false);
				activity.progressDialog.show();

				// The thread receives this listener to reach the activity's picPath and
				// messageHandler.
				PhotoUploadThread thread = new PhotoUploadThread(this);
				thread.start();
			}
		}
		else if (id == R.id.btnCancel4PickPhoto)
		{
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		}
	}
}
