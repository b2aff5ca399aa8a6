/*
 * Lets the user choose a new head picture, either from the gallery (request code 200) or from the
 * camera (request code 100). Each accepted result is scaled into one fixed PNG under the app's
 * userhead directory on external storage and shown in headImage. Only then is the upload button
 * enabled. A cancelled or unknown result disables the button again, and a cancelled gallery or
 * camera result also clears both paths. PhotoClickListener handles all four buttons, and
 * PersonPhotoUploadHandler is kept in messageHandler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageUtils;

public class PersonPhotoActivity extends BaseActivity {
	private ImageView backButton;
	private ImageView headImage;
	private Button captureButton;
	private Button pickButton;
	private Button changeHeadButton;
	private Button cancelButton;
	/**
	 * Where the scaled copy is written; it starts empty and is set to the same fixed file on each
	 * accepted pick or capture, so a new picture overwrites the last one.
	 */
	String picPath = "";
	/**
	 * Source image path. The gallery branch sets it from the media query, and the camera branch
	 * reads whatever value the field already holds.
	 */
	String selectedPath = null;
	ProgressDialog progressDialog = null;
	private View.OnClickListener clickListener = new PhotoClickListener(PersonPhotoActivity.this);
	Handler messageHandler = new PersonPhotoUploadHandler(PersonPhotoActivity.this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery pick: the returned content URI is turned into a file path through the MediaStore
		// DATA column.
		if (requestCode == 200){
			if(resultCode == RESULT_OK){
				if (data != null) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
					// Without a DATA column or a row there is no path to read, so upload stays
					// disabled.
					int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (columnIndex < 0 || !cursor.moveToFirst()) {
						changeHeadButton.setEnabled(false);
						// This early return skips the super call at the end of the method, so the
						// superclass is called here as well.
						super.onActivityResult(requestCode, resultCode, data);
						return;
					}

					selectedPath = cursor.getString(columnIndex);
					picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
									+ AppConfig.sdAppRoot + File.separator + "userhead" +File.separator +"_user_head_pic.png";
					
					// Reads selectedPath, writes the scaled image to picPath and shows the
					// returned bitmap. A gallery result with null data changes nothing and leaves
					// the button as it was.
					Bitmap bitmap = ImageUtils.saveScaledBitmap( selectedPath, picPath );
					headImage.setImageBitmap(bitmap);
					changeHeadButton.setEnabled(true);
				}
			}
			else {
				selectedPath = null;
				picPath = null;
				changeHeadButton.setEnabled(false);
			}
		}
		else if(requestCode == 100){
			// Camera capture: unlike the gallery branch, nothing is read from data, and the source
			// is the selectedPath already stored in the field.
			if(resultCode == RESULT_OK){
				//获取拍照的结果
				picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
						+ AppConfig.sdAppRoot + File.separator + "userhead" +File.separator +"_user_head_pic.png";
				Bitmap bitmap = ImageUtils.saveScaledBitmap( selectedPath, picPath );
				headImage.setImageBitmap(bitmap);
				changeHeadButton.setEnabled(true);
			}
			else {
				selectedPath = null;
				picPath = null;
				changeHeadButton.setEnabled(false);
			}
		}
		else {
			// Any other request code leaves the paths alone but still disables upload.
			changeHeadButton.setEnabled(false);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personphoto);

		// 创建sd卡缓存文件
		String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() 
							+ File.separator + AppConfig.sdAppRoot +File.separator+"userhead";  //缓存目录
		File file = new File(sdDir);
		// The userhead directory is created up front so the scaled image can later be written into
		// it; the result of mkdirs is not checked.
		if(!file.exists() ) file.mkdirs();
		
		// Init event
		backButton = (ImageView) findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new PersonPhotoFinishListener(PersonPhotoActivity.this));

		headImage = (ImageView) findViewById(R.id.account_img_head);
		captureButton = (Button) findViewById(R.id.btnCapture4PickPhoto);
		pickButton = (Button) findViewById(R.id.btnPick4PickPhoto);
		changeHeadButton = (Button) findViewById(R.id.btnChangeUserHeadPic);
		cancelButton = (Button) findViewById(R.id.btnCancel4PickPhoto);
		
		captureButton.setOnClickListener(clickListener);
		pickButton.setOnClickListener(clickListener);
		changeHeadButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		
		// Upload starts disabled and is enabled only after onActivityResult has produced a scaled
		// image.
		changeHeadButton.setEnabled(false);
	}

	/**
	 * destroy
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * pause
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * resume
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
	
	
}
