/*
 * Upgrade-registration screen that shows the stored real name and ID number read-only and lets the
 * user attach a photo. Clicks go to separate listener classes that are given this activity. The
 * static helpers build and drop the bottom popup for choosing a photo source, which the capture
 * button opens. Camera and gallery results return through onActivityResult with request codes 100
 * and 200. Both paths decode a downscaled thumbnail from photoPath.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * class: UpgradeUserActivity
 * 高级注册
 */
public class UpgradeUserActivity extends BaseActivity{
	
	private ImageView returnButton; // 返回
	private EditText realNameField; // 真实姓名
	private EditText idField; // "身份证"
	private LinearLayout uploadPhotoLayout; // 上传照片
	private TextView uploadPhotoText;
	ImageView captureButton; // 拍照
	private ImageView thumbnailView; // 缩略图
	private ImageView photoHelpButton; // 照片帮助按钮
	LinearLayout helpPicLayout; // 帮助图片
	private ImageView helpReturnButton; // 返回按钮
	private Button upgradeButton; // 升级
	/**
	 * Set by showPickPhotoPopup and reset to null by clearPickPhotoPopup. It is null before the
	 * first show.
	 */
	PopupWindow pickPhotoPopup; ProgressDialog progressDialog;// 选择照片弹出框
	/**
	 * Path of the chosen or captured photo. Null means none, and a canceled result resets it to
	 * null.
	 */
	String photoPath = null;
	
	private View.OnClickListener returnClickListener = new UpgradeBackClickListener(this);
	private View.OnClickListener uploadClickListener = new ResetPhotoClickListener(this);
	private View.OnClickListener thumbnailClickListener = new PhotoPreviewClickListener(this);
	private View.OnClickListener photoHelpClickListener = new PhotoPreviewClickListener(this);
	private View.OnClickListener upgradeClickListener = new UploadPhotoClickListener(this);
	
		/**
		 * 隐藏帮助图片的监听
		 * @return OnClickListener
		 */
		private View.OnClickListener createHideHelpListener() {
			return new HideInfoClickListener(this);
		}

	/**
	 * 显示选择照片弹出框
	 */
	static void showPickPhotoPopup(UpgradeUserActivity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pickphoto, null);
		Button captureBtn = (Button) view.findViewById(R.id.btnCapture4PickPhoto);
		Button pickBtn = (Button) view.findViewById(R.id.btnPick4PickPhoto);
		Button cancelBtn = (Button) view.findViewById(R.id.btnCancel4PickPhoto);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the window width and
		// fits its buttons.
		activity.pickPhotoPopup = new PopupWindow(view, -1, -2);
		activity.pickPhotoPopup.setFocusable(true);
		activity.pickPhotoPopup.setOutsideTouchable(false);
		activity.pickPhotoPopup.setBackgroundDrawable(new ColorDrawable(0));
		// 80 = 底部显示
		activity.pickPhotoPopup.showAtLocation(activity.getWindow().getDecorView(), 80, 0, 0);
		activity.pickPhotoPopup.setOnDismissListener(new PopupDismissListener(activity));
		captureBtn.setOnClickListener(new CapturePhotoClickListener(activity));
		pickBtn.setOnClickListener(new PickPhotoClickListener(activity));
		cancelBtn.setOnClickListener(new DismissDialogClickListener(activity));
	}

	/**
	 * Drops the reference only; the popup itself is not dismissed here.
	 */
	static void clearPickPhotoPopup(UpgradeUserActivity activity) {
		activity.pickPhotoPopup = null;
	}

	/**
	 * 清空缩略图
	 */
	final void resetPhotoView() {
		thumbnailView.setImageDrawable(new ColorDrawable(0));
	}

	/**
	 * 创建
	 * @param Bundle savedInstanceState
	 */
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgradeuser);
		returnButton = (ImageView) findViewById(R.id.imgBtnReturn4UpgradeUser);
		realNameField = (EditText) findViewById(R.id.editRealName4UpgradeUser);
		idField = (EditText) findViewById(R.id.editID4UpgradeUser);
		uploadPhotoLayout = (LinearLayout) findViewById(R.id.llayoutUploadPhoto4UpgradeUser);
		uploadPhotoText = (TextView) findViewById(R.id.txtvUploadPhoto4UpgradeUser);
		captureButton = (ImageView) findViewById(R.id.imgBtnCapture4UpgradeUser);
		thumbnailView = (ImageView) findViewById(R.id.imgThumbnail4UpgradeUser);
		upgradeButton = (Button) findViewById(R.id.btnUpgrade4UpgradeUser);
		photoHelpButton = (ImageView) findViewById(R.id.imgBtnPhotoHelp4UpgradeUser);
		helpPicLayout = (LinearLayout) findViewById(R.id.llyHelpPic4UpgradeUser);
		helpReturnButton = (ImageView) findViewById(R.id.imgBtnReturn4HelpPic);
		returnButton.setOnClickListener(returnClickListener);
		uploadPhotoLayout.setOnClickListener(uploadClickListener);
		captureButton.setOnClickListener(v -> showPickPhotoPopup(this));
		upgradeButton.setOnClickListener(upgradeClickListener);
		thumbnailView.setOnClickListener(thumbnailClickListener);
		// The help picture and its return button each get their own HideInfoClickListener
		// instance.
		photoHelpButton.setOnClickListener(new ShowInfoClickListener(this));
		helpPicLayout.setOnClickListener(createHideHelpListener());
		helpReturnButton.setOnClickListener(createHideHelpListener());
		UserInfo ui = new UserInfo();
		ui.resume();
		// The fields are filled only when both name and ID card are non-null. A blank ID puts
		// eight spaces in the field and clears its hint.
		if(ui.getName() != null && ui.getIdcard() != null) {
			realNameField.setText(ui.getName());
			String idCard = "        ";
			if(ui.getIdcard() == null || ui.getIdcard().trim().equals("")) {
				idField.setHint("");
			} else 
				idCard = ui.getIdcard();
			
			idField.setText(idCard);
		}
		// Both fields are disabled whether or not they were filled, so the stored values cannot be
		// edited here.
		realNameField.setEnabled(false);
		idField.setEnabled(false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 200 returns a content URI, which is resolved to a file path through the
		// MediaStore DATA column. With null data, the earlier photoPath is kept and decoded.
		if(requestCode == 200){
			if(resultCode == RESULT_OK){
				if(data != null){
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = managedQuery(uri, proj, null, null, null);
					int column_index = cursor == null ? -1 : cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					// A null cursor, a missing column or an empty result calls super and returns,
					// so the final super call is not reached a second time.
					if (column_index < 0 || !cursor.moveToFirst()) {
						super.onActivityResult(requestCode, resultCode, data);
						return;
					}
					photoPath = cursor.getString(column_index);
				}
				BitmapFactory.Options bfo = new BitmapFactory.Options();
				// The first pass reads only the image size. The second pass decodes the pixels
				// with a sample size aimed at a thumbnail about 200 pixels high.
				bfo.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(this.photoPath, bfo);
				bfo.inJustDecodeBounds = false;
				// Example: outHeight 1000 gives 5, and outHeight 150 gives 0, which is raised to
				// 1. BitmapFactory rounds the sample size down to a power of two, so 5 decodes at
				// a quarter size, 250 pixels high.
				bfo.inSampleSize = (int) (bfo.outHeight / 200f);
				if (bfo.inSampleSize <=0 ) {
					bfo.inSampleSize = 1;
				}
				Bitmap temp = BitmapFactory.decodeFile(this.photoPath, bfo);
				thumbnailView.setImageBitmap(temp);
				captureButton.setImageResource(R.drawable.ic_btn_capture_on);
			}else {
				// A canceled result clears photoPath and restores the plain capture icon and the
				// transparent thumbnail. The camera branch does the same.
				photoPath = null;
				captureButton.setImageResource(R.drawable.ic_btn_capture);
				ColorDrawable cd = new ColorDrawable(0);
				thumbnailView.setImageDrawable(cd);
			}
			
		}else if (requestCode == 100) {
			// The camera branch ignores data and decodes whatever photoPath already holds.
			if(resultCode == RESULT_OK){
				captureButton.setImageResource(R.drawable.ic_btn_capture_on);
				BitmapFactory.Options bfo = new BitmapFactory.Options();
				bfo.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(this.photoPath, bfo);
				bfo.inJustDecodeBounds = false;
				bfo.inSampleSize = (int) (bfo.outHeight / 200f);
				if (bfo.inSampleSize <= 0)
					bfo.inSampleSize = 1;
				Bitmap temp = BitmapFactory.decodeFile(this.photoPath, bfo);
				thumbnailView.setImageBitmap(temp);
			}else {
				photoPath = null;
				captureButton.setImageResource(R.drawable.ic_btn_capture);
				ColorDrawable cd = new ColorDrawable(0);
				thumbnailView.setImageDrawable(cd);
			}	
		}
		// Every path except the early return ends here, including request codes other than 100 and
		// 200.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 暂停
	 */
	protected void onPause(){
		super.onPause();
	}
	
	/**
	 * 重新恢复
	 */
	protected void onResume(){
		super.onResume();
	}

}
