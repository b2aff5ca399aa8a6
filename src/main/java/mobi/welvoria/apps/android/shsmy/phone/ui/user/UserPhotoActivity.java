/*
 * Returns a new head picture to the caller. A pick result, request 200, is turned from a content
 * URI into a file path through the MediaStore DATA column. That path goes back in the "url" extra
 * with result code 400 and the screen closes. A capture result, request 100, returns the current
 * imagePath with code 300. A cancelled result or an unknown request disables the change-head
 * button. onCreate makes sure the userauthpic folder exists and sends all four buttons to one
 * listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

/**
 * 用户头像编辑
 * 
 * 
 */
public class UserPhotoActivity extends BaseActivity {

	private ImageView backButton;// 顶部返回按钮
	private ImageView headImage;// 头像
	private Button captureButton;// 拍照
	private Button pickButton;// 选取照片
	private Button changeHeadButton;// 换成这个头像
	private Button cancelButton;// 取消操作

	private ProgressDialog progressDialog = null;

	private View.OnClickListener pickClickListener = new PhotoPickerClickListener(UserPhotoActivity.this);

	/**
	 * Starts as "", becomes null on failure, and otherwise holds the fixed
	 * userhead/_user_head_pic.png path under the app's external folder.
	 */
	private String picPath = "";
	String imagePath = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 200) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					// managedQuery ties the cursor to the activity's lifecycle. A null cursor
					// gives the index -1, so the check below takes the failure branch.
					Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
					int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					// The cursor is read at its first row once the column and a row are present.
					if (column_index < 0 || !cursor.moveToFirst()) {
						imagePath = null;
						picPath = null;
						changeHeadButton.setEnabled(false);
						// This early return skips the super call at the end, so the super call is
						// made here.
						super.onActivityResult(requestCode, resultCode, data);
						return;
					}
					imagePath = cursor.getString(column_index);
					picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppConfig.sdAppRoot + File.separator + "userhead"
							+ File.separator + "_user_head_pic.png";

					Intent intent = new Intent();
					intent.putExtra("url", imagePath);
					// The custom code 400 marks a picked image, so the caller can tell it apart
					// from a capture, which returns 300.
					this.setResult(400, intent);
					this.finish();
				}

			} else {
				imagePath = null;
				picPath = null;
				changeHeadButton.setEnabled(false);
			}
		} else if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppConfig.sdAppRoot + File.separator + "userhead" + File.separator
						+ "_user_head_pic.png";

				Intent intent = new Intent();
				intent.putExtra("url", imagePath);
				// The custom code 300 marks a capture. The extra carries whatever imagePath holds
				// at this moment.
				this.setResult(300, intent);
				this.finish();
			} else {
				imagePath = null;
				picPath = null;
				changeHeadButton.setEnabled(false);
			}
		} else {
			// Any request code other than 100 or 200 only disables the button.
			changeHeadButton.setEnabled(false);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userphoto);

		// Creates the folder with any missing parents; the return value of mkdirs is not checked.
		String authPicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + AppConfig.sdAppRoot + File.separator + "userauthpic";
		File picDir = new File(authPicPath);
		if (!picDir.exists()) {
			picDir.mkdirs();
		}

		this.backButton = (ImageView) this.findViewById(R.id.btn_view_back);
		this.backButton.setOnClickListener(new FinishClickListener(UserPhotoActivity.this));

		this.headImage = (ImageView) this.findViewById(R.id.account_img_head);
		this.captureButton = (Button) this.findViewById(R.id.btnCapture4PickPhoto);
		this.pickButton = (Button) this.findViewById(R.id.btnPick4PickPhoto);
		this.changeHeadButton = (Button) this.findViewById(R.id.btnChangeUserHeadPic);
		this.cancelButton = (Button) this.findViewById(R.id.btnCancel4PickPhoto);

		// One listener serves all four buttons.
		this.captureButton.setOnClickListener(pickClickListener);
		this.pickButton.setOnClickListener(pickClickListener);
		this.changeHeadButton.setOnClickListener(pickClickListener);
		this.cancelButton.setOnClickListener(pickClickListener);
		this.changeHeadButton.setEnabled(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
