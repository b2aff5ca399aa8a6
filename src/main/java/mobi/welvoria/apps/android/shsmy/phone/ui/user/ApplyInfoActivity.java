/*
 * Collects a real name, an ID card number and an ID card photo before the application is
 * submitted. Two text watchers re-check the fields, and the next button is enabled only when both
 * fields are non-empty. The capture button's result comes back through onActivityResult, which
 * stores the photo path in imageUrl and shows a half-size preview in place of the introduction
 * text. A popup view for the example image is inflated up front and wired to its own open and
 * close listeners. A request-200 success is passed on to the caller as RESULT_OK, and the screen
 * then closes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class ApplyInfoActivity extends BaseActivity {
	private Button btnCapture;
	private Button btnNexy;
	private Button btnExample;

	/**
	 * Package-private, like the other unmarked fields, so same-package classes such as the
	 * listeners built with this activity can reach them.
	 */
	EditText et_realName;
	EditText et_idCard;

	private ImageView btnBack;
	private ImageView imageView;
	private TextView tv_introduce;
	LinearLayout ll_apply;
	View example;
	PopupWindow examplePopupWindow;

	Map<String, Object> tempUser;
	String tempMobile;
	String tempType;
	String tempUsername;

	String type;
	String username;
	ProgressDialog pd;
	// 身份证照片的本地路径，由onActivityResult返回
	String imageUrl;

	private ImageView popupBackButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_typein_applyinfo);
		// Inflated with no parent because it serves as popup content rather than part of this
		// layout. Its back button shares the btn_view_back id with the activity's own, so it must
		// be looked up inside this view.
		example = LayoutInflater.from(this).inflate(R.layout.pop_example_img, null);
		popupBackButton = (ImageView) example.findViewById(R.id.btn_view_back);

		if (this.getIntent() != null) {
			this.tempMobile = this.getIntent().getStringExtra("tempMobile");
			// The username extra is copied only when present, so a missing extra leaves the field
			// unchanged.
			if (this.getIntent().getStringExtra("username") != null) {
				this.username = this.getIntent().getStringExtra("username");
			}
			this.type = this.getIntent().getStringExtra("type");
		}
		btnCapture = (Button) findViewById(R.id.btn_capture);
		btnNexy = (Button) findViewById(R.id.btnNext_submitApply);
		btnExample = (Button) findViewById(R.id.btn_example);
		btnBack = (ImageView) findViewById(R.id.btn_view_back);

		et_realName = (EditText) findViewById(R.id.et_realName);
		et_idCard = (EditText) findViewById(R.id.et_idCard);
		imageView = (ImageView) findViewById(R.id.iv_img);
		tv_introduce = (TextView) findViewById(R.id.tv_introduce);
		ll_apply = (LinearLayout) findViewById(R.id.ll_applyInfo);

		// Runs once before the watchers are attached, so the button's starting state matches
		// whatever text the fields begin with.
		updateSubmitState();
		et_realName.addTextChangedListener(realNameWatcher);
		et_idCard.addTextChangedListener(idCardWatcher);
		example.setOnClickListener(new ApplyInfoPopupCancelListener(this));

		popupBackButton.setOnClickListener(new ApplyInfoCloseClickListener(this));
		btnExample.setOnClickListener(new ApplyInfoPopupListener(this));
		btnCapture.setOnClickListener(new OpenPhotoClickListener(this));
		btnNexy.setOnClickListener(new ApplyInfoSubmitClickListener(this));
		btnBack.setOnClickListener(new FinishClickListener2(this));
	}

	/**
	 * Field initializers run when the activity object is built, before onCreate, so both watchers
	 * already exist when onCreate registers them.
	 */
	private TextWatcher realNameWatcher = new ApplyInfoWatcher(this);

	private TextWatcher idCardWatcher = new ApplyInfoTextWatcher(this);

	/**
	 * 更新提交按钮状态
	 */
	final void updateSubmitState() {
		// Both fields must be non-empty; for example, a filled name with an empty ID number leaves
		// the button disabled and unclickable.
		boolean enabled = this.et_realName.getText().toString().length() > 0 && this.et_idCard.getText().toString().length() > 0;
		this.btnNexy.setEnabled(enabled);
		this.btnNexy.setClickable(enabled);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 100 with result 400 or 300 carries the photo path under "url" in the extras, and
		// both branches handle it identically.
		if (requestCode == 100 && 400 == resultCode) {
			imageUrl = data.getExtras().getString("url");
			tv_introduce.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			// A sample size of 2 halves each dimension, so a 4000x3000 photo decodes to a
			// 2000x1500 bitmap using a quarter of the memory.
			options.inSampleSize = 2; // 宽高设为原来的二分之一
			Bitmap bitmap = BitmapFactory.decodeFile(imageUrl, options);
			imageView.setImageBitmap(bitmap);

		} else if (requestCode == 100 && 300 == resultCode) {
			imageUrl = data.getExtras().getString("url");
			tv_introduce.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inSampleSize = 2; // 宽高设为原来的二分之一
			Bitmap bitmap = BitmapFactory.decodeFile(imageUrl, options);
			imageView.setImageBitmap(bitmap);

		} else if (requestCode == 200 && resultCode == RESULT_OK) {
			this.setResult(RESULT_OK);
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
