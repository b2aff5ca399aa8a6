/*
 * First step of password recovery: the user types a username and the characters shown in a captcha
 * image. The next button is enabled only while both fields hold text. onCreate draws an image from
 * the shared CaptchaGenerator and stores its code in authCode for the listeners that are given
 * this activity, and taps on the image go to a separate listener. A RESULT_OK under code 100 is
 * passed up with the username field, and under code 200 with an empty intent. In both cases this
 * screen then finishes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.CaptchaGenerator;

public class ForgetPwdActivity extends BaseActivity {

	private Button nextButton;
	private Button forgetUserNameButton;
	private ImageView backButton;
	EditText usernameInput; // input for username
	EditText authCodeInput; // the input for the authentication code
	ImageView authCodeImage; // the image view for the authentication code
	String authCode; // the generated authentication code
	Map<String, Object> resultMap;
	ProgressDialog progressDialog;
	/**
	 * Sent back to the caller under code 100. It is not assigned anywhere in this class.
	 */
	String username;
	private final int requestCodeFirst = 100;
	private final int requestCodeSecond = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd);

		nextButton = (Button) findViewById(R.id.btnNext_forgetPwd);
		authCodeImage = (ImageView) findViewById(R.id.iv_auth_code);
		forgetUserNameButton = (Button) findViewById(R.id.btn_forgetUserName);
		usernameInput = (EditText) findViewById(R.id.et_username);
		authCodeInput = (EditText) findViewById(R.id.et_auth_code);
		backButton = (ImageView) findViewById(R.id.btn_view_back);
		
		// The hints come from string resources at runtime instead of from the layout.
		authCodeInput.setHint(getResources().getString(R.string.hint_auth_code));
		usernameInput.setHint(getResources().getString(R.string.hint_username));
		// Runs before any watcher is attached, with both fields empty, so the button starts
		// disabled.
		updateNextButtonState();
		
		backButton.setOnClickListener(new CloseForgetListener(this));	
		
		authCodeImage.setImageBitmap(CaptchaGenerator.getInstance()
					.createImage());
		// Read right after createImage, so it holds the code of the image now on screen. Any new
		// image needs the same pairing to keep input and stored code in step.
		authCode = CaptchaGenerator.getInstance().getCode();
		
		authCodeImage.setOnClickListener(new RefreshCaptchaListener(this));
		nextButton.setOnClickListener(new NextStepListener(this));
		
		forgetUserNameButton.setOnClickListener(new OpenFindUsernameListener(this));

		usernameInput.addTextChangedListener(usernameWatcher);
		authCodeInput.addTextChangedListener(authCodeWatcher);	
		
	}
	
	@Override
	public void onPause() {		
		super.onPause();
	}

	@Override
	public void onResume() {		
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == requestCodeFirst && resultCode == Activity.RESULT_OK) {
			Intent intent = new Intent();
			intent.putExtra("username", username);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else if (requestCode == requestCodeSecond && resultCode == Activity.RESULT_OK) {			
			setResult(Activity.RESULT_OK, new Intent());
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	// handle auth code image
	private TextWatcher authCodeWatcher = new CodeWatcher(this);
				
	// handle the input username content
	private TextWatcher usernameWatcher = new UsernameWatcher(this);
			
		
	/**
	 * Enables the button when both fields are non-empty. The typed captcha is not compared with
	 * authCode here.
	 */
	final void updateNextButtonState() {
		boolean isEnable = false;
		if ((usernameInput.getText().toString().length() > 0)
				&& (authCodeInput.getText().toString().length() > 0))
			isEnable = true;

		nextButton.setEnabled(isEnable);
		nextButton.setClickable(isEnable);
	}

}
