/*
 * Login screen. onCreate prefills the username from the intent extras or from the saved
 * UserSession, picks the avatar, and hands every button to a separate listener object that
 * receives this activity. The public helpers each start a task or thread with their arguments.
 * Apart from login, each one also passes a handler built on the main looper, so the messages it
 * gets are handled on the UI thread. A static instance lets other classes reach the live screen
 * between onCreate and onDestroy. onActivityResult reacts to request codes 100, 200 and 300 by
 * refilling fields or by starting LoginTask or RegisterThread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

public class LoginActivity extends BaseActivity {	
	
	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null while no login screen
	 * exists. A newer LoginActivity overwrites the reference, and the older one's onDestroy then
	 * clears it.
	 */
	private static LoginActivity instance;
	
	public String account;
	EditText usernameInput; //用户名输入框  mobile or  name
	EditText passwordInput; //密码输入框
	ImageView autoLoginCheckBox; //自动登录选择框
    private LinearLayout autoLoginLayout; //自动登录选择区域
    private Button loginButton; //登录按钮
    private Button forgetPasswordButton; //忘记密码
    private Button registerButton; //注册
    private LinearLayout wechatLoginLayout; //微信登录按钮
	ProgressDialog progressDialog; //登录等待过程中的对话框控件
	String username;
	private String headPic;
	/**
	 * verifyCode and ticket are read in the request-200 branch of onActivityResult but are not
	 * assigned in this class. They hold whatever other classes in the package stored, or null.
	 */
	String verifyCode;
	String ticket;
	private ImageView userPicView;
	com.tencent.b.b.g.a wechatApi;
	/**
	 * Reset to true at the end of onCreate, and the checkbox image is chosen from it there.
	 */
	boolean autoLogin = true; //是否自动登录的标记
	
	UserInfo userInfo = null;
	private final int requestCodeFirst = 100;
	private final int requestCodeSecond = 200;
	private final int requestCodeThird = 300;

	public static LoginActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		setContentView(R.layout.activity_login);		

		// 微信注册
		wechatApi = com.tencent.b.b.g.c.a(this, AppConfig.weixinAppId, true);
		wechatApi.a(AppConfig.weixinAppId);

		usernameInput = (EditText) findViewById(R.id.editUserName4NewLogin);
		passwordInput = (EditText) findViewById(R.id.editPassword4NewLogin);
		autoLoginCheckBox = (ImageView) findViewById(R.id.imgCheckAutoLogin4NewLogin);
		autoLoginLayout = (LinearLayout) findViewById(R.id.llayoutAutoLogin4NewLogin);	
		loginButton = (Button) findViewById(R.id.btnLogin4NewLogin);
		wechatLoginLayout = (LinearLayout) findViewById(R.id.ll_wechatLogin);
		forgetPasswordButton = (Button) findViewById(R.id.btnForgetPassword4NewLogin);
		registerButton = (Button) findViewById(R.id.btnRegister4NewLogin);
		userPicView = (ImageView) findViewById(R.id.user_pic); // 用户头像


		// The password is still empty at this point and stays empty through onCreate, so the
		// button stays disabled. The prefilled username does not run the watcher, because the
		// watchers are attached after it is set.
		updateLoginButtonState();

		// check the other user login is available
		Intent intent = getIntent();
		boolean otherUser = false;
		if(intent != null){
			otherUser = intent.getBooleanExtra("otherUser", false);	
			if(intent.hasExtra("username")){
				username = intent.getStringExtra("username");
			}
			if(intent.hasExtra("headpic")){
				headPic = intent.getStringExtra("headpic");
			}
		}
		
		// otherUser clears the field and shows the default logo, and ignores any username or
		// headpic extras.
		if (otherUser) {
			usernameInput.setText("");
			userPicView.setImageResource(R.drawable.ic_login_logo);
		} else {
			UserSession session = UserSession.getInstance();
			// This local shadows the userInfo field, which stays null. loadUserInfo has to return
			// an object here, because both branches below call its getters without a null check.
			UserInfo userInfo = session.loadUserInfo();

			// Avatar order for a passed-in username: the headpic extra, then the saved session
			// picture, then the default logo.
			if (username != null && username.length() > 0) {
				usernameInput.setText(username);
				LinearLayout linearLayout = (LinearLayout) usernameInput
						.getParent();
				// Child 0 of the field's parent layout is switched to the selected user icon
				// whenever the field is prefilled.
				linearLayout.getChildAt(0).setBackgroundResource(
						R.drawable.ic_login_user_selected);

				if (headPic != null && headPic.length() > 0) {
					ImageCache.displayImage(this, userPicView,
							headPic);
				} else if (userInfo.getHeadpic() != null) {
					ImageCache.displayImage(
							this, userPicView, userInfo.getHeadpic());
				} else {
					userPicView.setImageResource(R.drawable.ic_login_logo);
				}

			} else {

				// Prefers the saved mobile number and falls back to the saved username when the
				// mobile is null or empty.
				String uname = userInfo.getMobile();
				if (uname == null || uname.length() == 0)
					uname = userInfo.getUsername();
				usernameInput.setText(uname);

				LinearLayout linearLayout = (LinearLayout) usernameInput
						.getParent();
				linearLayout.getChildAt(0).setBackgroundResource(
						R.drawable.ic_login_user_selected);

				if (userInfo.getHeadpic() != null) {
					ImageCache.displayImage(
							this, userPicView, userInfo.getHeadpic());
				} else {
					userPicView.setImageResource(R.drawable.ic_login_logo);
				}

			}
		}

		// Set username & password input to listen input
		usernameInput.addTextChangedListener(usernameWatcher);
		passwordInput.addTextChangedListener(passwordWatcher);


		// Set click event to listen the clicking
		autoLoginLayout.setOnClickListener(autoLoginClickListener);
		loginButton.setOnClickListener(loginClickListener);
		forgetPasswordButton.setOnClickListener(forgetPasswordClickListener);
		registerButton.setOnClickListener(registerClickListener);
		wechatLoginLayout.setOnClickListener(wechatLoginClickListener);
				

		usernameInput.setHintTextColor(getResources().getColor(R.color.color_hint_login_input));
		passwordInput.setHintTextColor(getResources().getColor(R.color.color_hint_login_input));
		// The password is always cleared, even when a username was prefilled.
		passwordInput.setText("");
		autoLogin = true;
		autoLoginCheckBox
				.setBackgroundResource(autoLogin ? R.drawable.ic_checkbox_selected
						: R.drawable.ic_checkbox_normal);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// A back press opens a confirmation dialog instead of closing the screen. The two dialog
		// listeners decide what happens next.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示").setMessage("您确定要退出应用程序吗?")
				.setPositiveButton("确定", new ExitConfirmListener(this))
				.setNegativeButton("取消", new NoOpDialogListener(this)).create()
				.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items to the menu.
		return true;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 100 shows the returned username with the default logo. If "registersuccess" is true
		// and both username and password came back, the password is filled in and LoginTask logs
		// in right away.
		if (requestCode == requestCodeFirst) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				String usr = data.getStringExtra("username");
				usernameInput.setText(usr);
				userPicView.setImageResource(R.drawable.ic_login_logo);
				
				boolean registerSuccess = data.getBooleanExtra("registersuccess", false);
				if(registerSuccess){
					String pwd = data.getStringExtra("password");
					passwordInput.setText(pwd);
					if(usr != null && pwd != null) {
						String[] strArray = {usr, pwd};
						new LoginTask(this).execute(strArray);
					}					
				}
			}
		} else if (requestCodeThird == resultCode && requestCodeSecond == requestCode) {
			if(data != null){
				String mobile = data.getStringExtra("mobile");
				String ticket = this.ticket;
				String verifyCode = this.verifyCode;
				PhoneLoginHandler bindHandler = new PhoneLoginHandler(this, this.getMainLooper(), ticket);
				new RegisterThread(this, ticket, "", verifyCode, mobile, bindHandler).start();
			}
		} else if (requestCodeThird == requestCode) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				usernameInput.setText(data.getStringExtra("username"));
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}	

	/**
	 * Enables login only while both the username and the password fields are non-empty.
	 */
	final void updateLoginButtonState() {
		boolean isEnable = false;
		if (usernameInput.getText().toString().length() > 0
				&& passwordInput.getText().toString().length() > 0)
			isEnable = true;

		loginButton.setEnabled(isEnable);
		loginButton.setClickable(isEnable);
	}
	
	
	private TextWatcher usernameWatcher = new LoginUsernameWatcher(this);
	
	private TextWatcher passwordWatcher = new PasswordTextWatcher(this);
	
	// 设置自动登录选择框的选中状态
	private View.OnClickListener autoLoginClickListener = new RememberToggleListener(this);

	// login button
	private View.OnClickListener loginClickListener = new LoginButtonListener(this);
	
	// 忘记密码的链接
	private View.OnClickListener forgetPasswordClickListener = new ForgetPasswordListener(this);
	
	private View.OnClickListener registerClickListener = new RegisterButtonListener(this);
	
	// 微信授权登录
	private View.OnClickListener wechatLoginClickListener = new WechatLoginListener(this);
	
	
	/**
	 * Passes the name and the password to LegacyLoginTask as its two parameters, in that order.
	 */
	public final void login(String name, String pwd) {
		String[] loginParams = { name, pwd };
		new LegacyLoginTask(this).execute(loginParams);
	}
	
	
	/**
	 * The handler is built on the main looper, so the messages it gets from TokenRequestThread are
	 * handled on the UI thread.
	 */
	public final void verifyAndLogin( String name, String pwd, String code, String state) {
		LoginResultHandler resultHandler = new LoginResultHandler(this, this.getMainLooper());
		new TokenRequestThread(
				this,
				name,
				pwd,
				code,
				state, resultHandler).start();		
	}

	/**
	 * Same pattern: AccountLoginThread gets the ticket, the token and a main-looper handler.
	 */
	public final void loginByToken(String ticket, String token) {	
		UserInfoHandler userInfoHandler = new UserInfoHandler(
				this, this.getMainLooper());		
		new AccountLoginThread(this, ticket, token, userInfoHandler)
				.start();		
	}
	
	/**
	 * The username goes both to the thread and to the handler, so the handler can use it when the
	 * result arrives.
	 */
	public final void checkUserStatus(String username, String ticket){
		AccountLoginHandler userLoginHandler = new AccountLoginHandler(
				this, this.getMainLooper(), username);		
		new PhoneLoginThread(this, username, ticket, userLoginHandler)
				.start();
		
	}
	
    private BroadcastReceiver receiver = new LoginResultReceiver(this);
    
    @Override
	protected void onDestroy() {
    	// Cleared before super.onDestroy, so getInstance stops returning this destroyed activity.
    	instance = null;
		super.onDestroy();
	}
}
