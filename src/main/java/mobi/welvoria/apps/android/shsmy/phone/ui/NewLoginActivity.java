/*
 * The login screen: it fills the username field from the stored user info, always clears the
 * password, and starts with the auto-login box checked. Every input watcher and click handler is
 * built at field initialisation with this activity passed in. Because the views and flags are
 * package-private, those helper classes in the same package can reach them. A result for request
 * 100 that carries both a username and a password starts a LoginTask at once with those values.
 * Pressing back asks for confirmation before leaving.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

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

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;

public class NewLoginActivity extends BaseActivity {
	EditText usernameInput;
	EditText passwordInput;
	private LinearLayout autoLoginLayout;
	ImageView autoLoginCheck;
	private Button loginButton;
	private Button visitorButton;
	private Button forgetPasswordButton;
	private Button registerButton;
	ProgressDialog progressDialog;

	/**
	 * Starts true and onCreate sets it true again, so each new screen opens with auto-login on;
	 * the check image is drawn from this flag.
	 */
	boolean autoLogin = true;
	UserInfo userInfo = null;

	/**
	 * Holds the same value, 100, that onActivityResult compares against as a literal, so both must
	 * change together.
	 */
	private final int requestCode = 100;

	/**
	 * Built during field initialisation, before onCreate runs; each helper only gets the activity
	 * here and is attached to its view in onCreate.
	 */
	private TextWatcher usernameWatcher = new UsernameTextWatcher(this);

	private TextWatcher passwordWatcher = new PasswordTextWatcher(this);

	private View.OnClickListener autoLoginClickListener = new RememberCheckListener(
			this);

	private View.OnClickListener loginClickListener = new LoginClickListener(
			this);

	private View.OnClickListener visitorClickListener = new DemoLoginClickListener(
			this);

	private View.OnClickListener forgetPasswordClickListener = new FindPasswordClickListener(
			this);

	private View.OnClickListener registerClickListener = new RegisterClickListener(
			this);

	private BroadcastReceiver loginReceiver = new LoginResultReceiver(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A login starts only for request 100 with RESULT_OK, a non-null intent and both extras
		// present; in every other case nothing happens here beyond the super call.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK && data != null) {
				String username = data.getStringExtra("username");
				String password = data.getStringExtra("password");
				if (username != null && password != null) {
					// The array order matters: index 0 is the username and index 1 is the
					// password.
					new LoginTask(this).execute(new String[] { username, password });
				}
			}
		}
		// Runs in every case, including after a login task has been started.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back does not finish the activity directly; the confirm button's listener gets this
		// activity and decides what happens next, while cancel just closes the dialog.
		new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("您确定要退出应用程序吗?")
				.setPositiveButton("确定", new ExitDialogClickListener(this))
				.setNegativeButton("取消", new EmptyNewLoginDialogListener(this))
				.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or every lookup below returns null.
		setContentView(R.layout.activity_newlogin);

		usernameInput = (EditText) findViewById(R.id.editUserName4NewLogin);
		passwordInput = (EditText) findViewById(R.id.editPassword4NewLogin);
		autoLoginCheck = (ImageView) findViewById(R.id.imgCheckAutoLogin4NewLogin);
		autoLoginLayout = (LinearLayout) findViewById(R.id.llayoutAutoLogin4NewLogin);
		loginButton = (Button) findViewById(R.id.btnLogin4NewLogin);
		visitorButton = (Button) findViewById(R.id.btnVisitorLogin4NewLogin);
		forgetPasswordButton = (Button) findViewById(R.id.btnForgetPassword4NewLogin);
		registerButton = (Button) findViewById(R.id.btnRegister4NewLogin);

		// 设置监听器
		usernameInput.addTextChangedListener(usernameWatcher);
		passwordInput.addTextChangedListener(passwordWatcher);
		// The click target is the whole auto-login row, not only the check image, so tapping its
		// label also toggles it.
		autoLoginLayout.setOnClickListener(autoLoginClickListener);
		loginButton.setOnClickListener(loginClickListener);
		visitorButton.setOnClickListener(visitorClickListener);
		forgetPasswordButton.setOnClickListener(forgetPasswordClickListener);
		registerButton.setOnClickListener(registerClickListener);

		// 设置输入栏提示颜色
		usernameInput.setHintTextColor(getResources().getColor(
				R.color.color_hint_login_input));
		passwordInput.setHintTextColor(getResources().getColor(
				R.color.color_hint_login_input));

		// 赋值操作
		UserSession.getInstance();
		// A stored username prefills the field; when none is stored the field is set to empty
		// text.
		UserInfo info = UserSession.loadUserInfo();
		if (info.getUsername() != null) {
			usernameInput.setText(info.getUsername());
		} else {
			usernameInput.setText("");
		}

		Intent intent = getIntent();
		if (intent != null) {
			// The otherUser extra is read after the prefill so it wins; when it is true, the
			// remembered username is wiped and the user starts blank.
			boolean b = intent.getBooleanExtra("otherUser", false);
			if (b) {
				usernameInput.setText("");
			}
		}
		// The password is never restored, whatever was stored.
		passwordInput.setText("");

		autoLogin = true;
		// With autoLogin forced to true just above, this always shows the selected checkbox
		// drawable here.
		autoLoginCheck
				.setBackgroundResource(autoLogin ? R.drawable.ic_checkbox_selected
						: R.drawable.ic_checkbox_normal);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything means the activity adds no menu items.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
