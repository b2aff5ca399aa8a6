/*
 * Login form for third-party callers. It keeps the caller's extras and the two input fields in
 * package-private fields. The login itself is left to ThirdPartyLoginClickListener, which is given
 * this activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;

/** 
* class:ThirdPartyLoginActivity
* 第三方登录
*/
public class ThirdPartyLoginActivity extends BaseActivity {
	
	EditText usernameField; // 用户名
	EditText passwordField; // 密码
	/**
	 * Not assigned in this class, so any value comes from same-package code.
	 */
	String savedUsername;
	String savedPassword;
	Bundle extras;
	
	private ImageButton loginButton; // 登陆按钮
	 
	ProgressDialog progressDialog;
	
	/**
	 * @param Bundle savedInstanceState
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserSession.getInstance().init(getApplicationContext());
		setContentView(R.layout.activity_third_party_login);
		// getExtras returns null when the intent carries none, so readers of extras must allow for
		// that.
		extras = getIntent().getExtras();
		usernameField = (EditText) findViewById(R.id.et_username);
		passwordField = (EditText) findViewById(R.id.et_password);
		loginButton = (ImageButton) findViewById(R.id.ib_login);
		loginButton.setOnClickListener(new ThirdPartyLoginClickListener(this));
	}
	
	public void onPause(){
		super.onPause();
	}

	public void onResume(){
		super.onResume();
	}
	
}
