/*
 * Shows a real-name verification application in one of three modes chosen by the "flag" intent
 * extra. It is prefilled from the ID card, real name and username extras. Mode "1" locks the
 * fields and wires the example popup, photo capture and a retry submit. Mode "2" is read-only: it
 * loads the stored image with ApplyInfoImageLoadTask and turns submit into a close button. Mode
 * "3" keeps the fields editable with clear controls, loads the image and offers resubmission plus
 * another option. A photo path returned from a child screen replaces the intro text with a
 * preview.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

/**
 * 用户认证申请信息显示
 * 
 */
public class UserAuthApplyInfoActivity extends BaseActivity {
	/**
	 * Widget
	 */
	EditText realNameInput, idCardInput;
	ProgressDialog progressDialog;
	private Button submitButton;
	private Button captureButton;
	private Button exampleButton;
	private ImageView backView;
	private ImageView examplePopBackView;
	private TextView introLabel;
	private UserInfo userInfo;
	private Button otherButton;
	/**
	 * imageView previews the photo. imageUrl is the file path returned by the child screen, while
	 * imgUrl holds the image value passed in the intent.
	 */
	ImageView imageView;
	String imageUrl;
	LinearLayout applyInfoLayout;
	private LinearLayout visibleLayout;

	private RelativeLayout otherLayout;
	PopupWindow popupWindow;
	View examplePopView;
	String imgUrl;

	/**
	 * Parameters
	 */
	String realName;
	String idCard;
	String username;
	Map<String, Object> params;
	private String flag;

	private TextWatcher realNameWatcher = new ApplyInfoTextWatcher2(this);

	private TextWatcher idCardWatcher = new ApplyInfoIdTextWatcher(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result codes 400 and 300 are handled identically: the "url" extra is read as a file path
		// and decoded into the preview. Any other result code leaves the screen unchanged.
		if (400 == resultCode) {
			imageUrl = data.getExtras().getString("url");
			System.err.println(imageUrl);
			introLabel.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			Options opts = new Options();
			opts.inJustDecodeBounds = false;
			// inSampleSize 2 decodes at half width and half height, a quarter of the pixels; for
			// example, a 3000x4000 image becomes 1500x2000, which keeps the preview bitmap smaller
			// in memory.
			opts.inSampleSize = 2;
			Bitmap bitmap = BitmapFactory.decodeFile(imageUrl, opts);
			imageView.setImageBitmap(bitmap);
		} else if (300 == resultCode) {
			imageUrl = data.getExtras().getString("url");
			System.err.println(imageUrl);
			introLabel.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			Options opts = new Options();
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = 2;
			Bitmap bitmap = BitmapFactory.decodeFile(imageUrl, opts);
			imageView.setImageBitmap(bitmap);

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_auth_applyinfo);
		// Inflated before the mode switch so that its back icon exists when the branches attach
		// listeners to it. Because no parent is passed, the layout's root layout params are not
		// applied.
		examplePopView = LayoutInflater.from(UserAuthApplyInfoActivity.this).inflate(
				R.layout.pop_example_img, null);
		examplePopBackView = (ImageView) examplePopView.findViewById(R.id.btn_view_back);

		UserSession.getInstance();
		userInfo = UserSession.loadUserInfo();
		if (getIntent() != null) {

			idCard = getIntent().getStringExtra("idcard");
			realName = getIntent().getStringExtra("realname");
			username = getIntent().getStringExtra("username");
			// flag and imgUrl are set only when the extra exists and is non-null; otherwise they
			// keep their previous value.
			if (getIntent().hasExtra("flag")) {
				if (getIntent().getStringExtra("flag") != null) {
					flag = getIntent().getStringExtra("flag");
				}
			}
			if (getIntent().hasExtra("imgUrl")) {
				if (getIntent().getStringExtra("imgUrl") != null) {
					imgUrl = getIntent().getStringExtra("imgUrl");
				}
			}
			System.out.println("" + idCard + realName + username + flag
					+ imgUrl);
		}
		captureButton = (Button) findViewById(R.id.btn_capture);
		submitButton = (Button) findViewById(R.id.btnNext_submitApply);
		exampleButton = (Button) findViewById(R.id.btn_example);
		backView = (ImageView) findViewById(R.id.btn_view_back);
		realNameInput = (EditText) findViewById(R.id.et_realName);
		idCardInput = (EditText) findViewById(R.id.et_idCard);
		imageView = (ImageView) findViewById(R.id.iv_img);
		introLabel = (TextView) findViewById(R.id.tv_introduce);
		applyInfoLayout = (LinearLayout) findViewById(R.id.ll_applyInfo);
		visibleLayout = (LinearLayout) findViewById(R.id.ll_visible);
		otherLayout = (RelativeLayout) findViewById(R.id.rl_other);
		otherButton = (Button) findViewById(R.id.btn_other);

		// A flag other than "1", "2" or "3" matches no branch, and only the back icon is wired
		// below.
		if (flag.equals("1")) {
			idCardInput.setText(idCard);
			realNameInput.setText(realName);
			// In this mode both text fields are disabled, so the actions left are the example
			// popup, photo capture and retry submit.
			idCardInput.setEnabled(false);
			realNameInput.setEnabled(false);
			examplePopView.setOnClickListener(new ApplyInfoPopupDismissListener(this));
			exampleButton.setOnClickListener(new ApplyInfoPopupShowListener(this));
			examplePopBackView.setOnClickListener(new ApplyInfoPopupCloseListener(this));
			captureButton.setOnClickListener(new ApplyInfoPickPhotoListener(this));
			submitButton.setOnClickListener(new ApplyInfoRetrySubmitListener(this));
		} else if (flag.equals("2")) {
			visibleLayout.setVisibility(View.VISIBLE);
			idCardInput.setText(idCard);
			introLabel.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			new ApplyInfoImageLoadTask(this).execute();
			realNameInput.setText(realName);
			idCardInput.setEnabled(false);
			realNameInput.setEnabled(false);
			// No listeners are set on these two buttons in this mode, and they are marked not
			// clickable, so the only action on the form is the close button.
			exampleButton.setClickable(false);
			captureButton.setClickable(false);
			submitButton.setText("关闭");
			submitButton.setOnClickListener(new ApplyInfoBackListener(this));

		} else if (flag.equals("3")) { // 申请审核重新提交申请

			// Watchers are attached before setText, so filling the fields fires them for the
			// prefilled values.
			realNameInput.addTextChangedListener(realNameWatcher);
			idCardInput.addTextChangedListener(idCardWatcher);
			idCardInput.setText(idCard);
			// Next, child 2 of each field's parent LinearLayout is shown and given a clear
			// listener. The layout must therefore keep the clear control at index 2 beside each
			// field.
			realNameInput.setText(realName);
			((LinearLayout) realNameInput.getParent()).getChildAt(2)
					.setVisibility(View.VISIBLE);
			((LinearLayout) realNameInput.getParent()).getChildAt(2)
					.setOnClickListener(new ApplyInfoClearNameListener(this));
			((LinearLayout) idCardInput.getParent()).getChildAt(2)
					.setVisibility(View.VISIBLE);
			((LinearLayout) idCardInput.getParent()).getChildAt(2)
					.setOnClickListener(new ClearApplyFieldOnClickListener(this));
			introLabel.setVisibility(View.GONE);
			// otherLayout is shown only in this mode, with its button wired to
			// OpenUpgradeUserOnClickListener.
			otherLayout.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
			otherButton.setOnClickListener(new OpenUpgradeUserOnClickListener(this));
			new ApplyInfoImageLoadTask(this).execute();
			examplePopView.setOnClickListener(new DismissApplyPopupOnClickListener(this));
			exampleButton.setOnClickListener(new ShowApplyPopupOnClickListener(this));
			examplePopBackView.setOnClickListener(new DismissApplyPopupCancelOnClickListener(this));
			captureButton.setOnClickListener(new ApplyInfoOpenPhotoListener(this));
			submitButton.setText("重新提交");
			submitButton.setOnClickListener(new ApplyInfoSubmitListener(this));

		}
		// Set in every mode, including a flag that matches no branch.
		backView.setOnClickListener(new ApplyInfoCloseListener(this));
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
