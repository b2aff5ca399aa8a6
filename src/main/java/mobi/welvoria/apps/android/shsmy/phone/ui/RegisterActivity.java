/*
 * Registration form whose register button is enabled only after the agreement has been accepted.
 * Field initializers build the text watchers and click listeners, each given this activity.
 * onCreate binds every field and clear button and attaches those objects. It also restarts a
 * verification-code countdown when the static countdownDeadline is not -1. That countdown uses a
 * per-instance Timer with CountdownTask and CountdownHandler, alongside secondsLeft and counting.
 * Returning from request 1001 sets agreed and enables registration, and onDestroy cancels the
 * timer. Static helpers check for blank input, for Chinese-only text and for the characters
 * allowed in usernames and passwords.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 注册Activity。
 */
public class RegisterActivity extends BaseActivity {

	private ImageView backButton;
	private Button loginButton;

	EditText userNameInput;
	ImageView clearUserNameButton;
	EditText passwordInput;
	ImageView clearPasswordButton;
	EditText retryPasswordInput;
	ImageView clearRetryPasswordButton;
	EditText mobileInput;
	ImageView clearMobileButton;
	TextView getVerifyCodeButton;
	EditText verifyCodeInput;
	EditText realNameInput;
	ImageView clearRealNameButton;
	EditText idInput;
	ImageView clearIdButton;
	private LinearLayout agreementLayout;
	private ImageView agreementCheck;
	private Button registerButton;
	
	/**
	 * Built when the instance is constructed, so every listener exists before onCreate attaches
	 * it.
	 */
	private TextWatcher passwordWatcher = new PasswordTextWatcher2(this);
	private TextWatcher retryPasswordWatcher = new ConfirmPasswordTextWatcher(this);
	private View.OnClickListener backClickListener = new BackClickListener3(this);
	private View.OnClickListener loginClickListener = new NoOpClickListener2(this);
	private View.OnClickListener clearUserNameListener = new ClearUsernameClickListener(this);
	private View.OnClickListener clearPasswordListener = new ClearPasswordClickListener(this);
	private View.OnClickListener clearRetryPasswordListener = new ClearConfirmPasswordClickListener(this);
	private View.OnClickListener getCodeClickListener = new SendCodeClickListener(this);
	private View.OnClickListener clearMobileListener = new ClearMobileClickListener(this);
	private View.OnClickListener clearRealNameListener = new ClearRealNameClickListener(this);
	private View.OnClickListener clearIdListener = new ClearIdCardClickListener(this);
	private View.OnClickListener agreementListener = new ShowAgreementClickListener(this);
	private View.OnClickListener registerClickListener = new SubmitRegisterClickListener(this);
	private TextWatcher userNameWatcher = new UsernameTextWatcher2(this);
	private TextWatcher realNameWatcher = new AnswerClearTextWatcher(this);
	private TextWatcher idWatcher = new RealNameTextWatcher(this);
	private TextWatcher mobileWatcher = new MobileTextWatcher(this);
	
	/**
	 * 记录用户是否同意注册协议
	 */
	private Boolean agreed = false;
	
	ProgressDialog progressDialog;
	
	/**
	 * secondsLeft starts at 60 on every instance. countdownDeadline is static, with -1 meaning no
	 * countdown, so its value outlives this activity and is what onCreate checks when resuming.
	 */
	int secondsLeft = 60;
	static long countdownDeadline = -1;
	boolean counting = false;
	/**
	 * A Timer cannot schedule again after cancel, and a TimerTask can be scheduled only once. That
	 * is why countdownTask is scheduled at most once, in onCreate, and onDestroy's cancel is
	 * final.
	 */
	Timer timer = new Timer();
	
	final Handler handler = new CountdownHandler(this);
	
	TimerTask countdownTask = new CountdownTask(this);
	
	/**
	 * 判断输入框内容是否为空白。
	 */
	static boolean isEmpty(EditText text) {
		// toString does not return null, so the trim test decides: "" and "   " count as blank,
		// while " a " does not.
		return text.getText().toString() == null || text.getText().toString().trim().equals("");
	}
	
	/**
	 * 判断文本是否全部由中文字符及中文标点组成。
	 */
	static public boolean isChineseText(String text) {
        // Each char must fall in a CJK ideograph block, general or CJK punctuation, or
        // halfwidth/fullwidth forms. "你好，" passes, but "你好a" fails at the Latin a. An empty string
        // returns true because the loop never runs. Characters outside the BMP arrive as surrogate
        // chars, which are in none of these blocks, so they fail.
        char[] charArray = text.toCharArray();
        for (int i = 0; i < text.length(); i++) {
        	Character.UnicodeBlock ub = Character.UnicodeBlock.of(charArray[i]);
            if (!((ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
					|| (ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
					|| (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
					|| (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION)
					|| (ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
					|| (ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS))) {
            	return false;
            }
        }
	    return true;
	}
	
	/**
	 * 用户名只允许字母、数字和下划线。
	 */
	static boolean isValidUsername(String text) {
		// matches() requires the whole string to fit, and + requires at least one character. So
		// "abc_1" passes, while "" and "a-b" fail. The pattern is compiled again on every call.
		return Pattern.compile("[0-9A-Za-z_]+").matcher(text).matches();
	}
	
	/**
	 * 密码只允许数字、字母和下划线。
	 */
	static boolean isValidPassword(String text) {
		// Uses the same pattern as usernames, so exactly the same strings pass; length is not
		// checked here.
		return Pattern.compile("[0-9A-Za-z_]+").matcher(text).matches();
	}
	
	@Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register); 
        
		backButton = (ImageView) findViewById(R.id.imgBtnBack4Register);
		loginButton = (Button) findViewById(R.id.btnLogin4Register);
		
		userNameInput = (EditText) findViewById(R.id.editUserName4Register);
		clearUserNameButton = (ImageView) findViewById(R.id.imgClearUserName4Register);
		passwordInput = (EditText) findViewById(R.id.editPassword4Register);
		clearPasswordButton = (ImageView) findViewById(R.id.imgClearPassword4Register);
		retryPasswordInput = (EditText) findViewById(R.id.editRetryPassword4Register);
		clearRetryPasswordButton = (ImageView) findViewById(R.id.imgClearRetryPassword4Register);
		mobileInput = (EditText) findViewById(R.id.editMobile4Register);
		clearMobileButton = (ImageView) findViewById(R.id.imgClearMobile4Register);
		verifyCodeInput = (EditText) findViewById(R.id.editVerifyCode4Register);
		getVerifyCodeButton = (TextView) findViewById(R.id.imgGetVerifyCode4Register);
		realNameInput = (EditText) findViewById(R.id.editRealName4Register);
		clearRealNameButton = (ImageView) findViewById(R.id.imgClearRealName4Register);
		idInput = (EditText) findViewById(R.id.editID4Register);
		clearIdButton = (ImageView) findViewById(R.id.imgClearID4Register);
		agreementLayout = (LinearLayout) findViewById(R.id.llayoutReadAgreement4Register);
		agreementCheck = (ImageView) findViewById(R.id.imgCheckReadAgreement4Register);
		registerButton = (Button) findViewById(R.id.btnRegister4Register);
		
		// A pending deadline restarts the display: message 0 goes to the handler at once, then
		// countdownTask runs every 1000 ms after a first delay of 1000 ms.
		if(countdownDeadline != -1){
				Message msg = new Message();
	        	msg.what = 0;
	        	handler.sendMessage(msg);
	        	counting = true;
	        	try{
	        		// schedule throws if the timer was cancelled or the task was already
	        		// scheduled; the exception is only printed and onCreate continues.
	        		timer.schedule(countdownTask, 1000, 1000);
	        	}catch(Exception e){
	        		e.printStackTrace();
	        	}
		}
		
		backButton.setOnClickListener(this.backClickListener);
		loginButton.setOnClickListener(this.loginClickListener);
		clearUserNameButton.setOnClickListener(this.clearUserNameListener);
		clearPasswordButton.setOnClickListener(this.clearPasswordListener);
		clearRetryPasswordButton.setOnClickListener(this.clearRetryPasswordListener);
		getVerifyCodeButton.setOnClickListener(this.getCodeClickListener);
		clearMobileButton.setOnClickListener(this.clearMobileListener);
		clearRealNameButton.setOnClickListener(this.clearRealNameListener);
		clearIdButton.setOnClickListener(this.clearIdListener);
		agreementLayout.setOnClickListener(this.agreementListener);
		registerButton.setOnClickListener(this.registerClickListener);
		userNameInput.addTextChangedListener(this.userNameWatcher);
		passwordInput.addTextChangedListener(this.passwordWatcher);
		retryPasswordInput.addTextChangedListener(this.retryPasswordWatcher);
		realNameInput.addTextChangedListener(this.realNameWatcher);
		idInput.addTextChangedListener(this.idWatcher);
		mobileInput.addTextChangedListener(this.mobileWatcher);
		
		// agreed is false on every new instance, so the button starts disabled until request 1001
		// returns.
		agreementCheck.setBackgroundResource(agreed ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_normal);
		if(agreed){
			registerButton.setEnabled(true);
		}else{
			registerButton.setEnabled(false);
		}

    }   
	
	/**
	 * 从注册协议页面返回（请求码1001）时，标记为已同意协议。
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
		// Any return from request 1001 sets agreed, whatever resultCode it carries.
		if(requestCode == 1001){
			this.agreed = true;
			agreementCheck.setBackgroundResource(agreed ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_normal);
			if(agreed){
				registerButton.setEnabled(true);
			}else{
				registerButton.setEnabled(false);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onResume(){
		super.onResume();
	}
	@Override
	protected void onPause(){
		super.onPause();
	}
	@Override
	protected void onStop(){
		super.onStop();
	}
	@Override
	protected void onDestroy(){
		// Cancelling stops countdownTask from running against a destroyed activity. The static
		// countdownDeadline is left alone, so a new instance can resume counting.
		counting = false;
		timer.cancel();
		super.onDestroy();
	}
}
