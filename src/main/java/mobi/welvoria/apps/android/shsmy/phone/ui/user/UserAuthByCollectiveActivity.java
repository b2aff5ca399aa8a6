/*
 * Collects a mobile number and an active code for collective verification, and enables submit only
 * when both hold text. onCreate loads the session's UserInfo and stores the ID card, real name and
 * username extras in package-private fields. It then binds the views and sets the initial button
 * state. Finally it attaches the watchers and click listeners, each built with this activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

/**
 * 企业认证
 * 
 */
public class UserAuthByCollectiveActivity extends BaseActivity {
	/**
	 * Widget
	 */
	EditText mobileInput;
	ProgressDialog progressDialog;
	EditText activeCodeInput;
	private Button submitButton;
	private ImageView backView;
	private UserInfo userInfo;

	/**
	 * Parameters
	 */
	String realName;
	String idCard;
	String username;
	Map<String, Object> params;

	private TextWatcher mobileWatcher = new CollectiveNameTextWatcher(this);

	private TextWatcher activeCodeWatcher = new CollectiveIdTextWatcher(this);

	/**
	 * Each field needs at least one character; for example, a filled mobile with an empty code
	 * leaves submit disabled.
	 */
	final void updateSubmitEnabled() {
		boolean enabled = mobileInput.getText().toString().length() > 0
				&& activeCodeInput.getText().toString().length() > 0;
		submitButton.setEnabled(enabled);
		submitButton.setClickable(enabled);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_auth_bycolletiveuser);
		UserSession.getInstance();
		userInfo = UserSession.loadUserInfo();
		// getStringExtra returns null for a missing extra, so any of these fields may be null.
		if (getIntent() != null) {
			idCard = getIntent().getStringExtra("idcard");
			realName = getIntent().getStringExtra("realname");
			username = getIntent().getStringExtra("username");

		}
		mobileInput = (EditText) findViewById(R.id.et_mobile);
		activeCodeInput = (EditText) findViewById(R.id.et_active_code);
		submitButton = (Button) findViewById(R.id.btnSubmit);
		backView = (ImageView) findViewById(R.id.btn_view_back);
		// Called before the watchers attach, so the empty form starts with submit disabled.
		updateSubmitEnabled();
		mobileInput.addTextChangedListener(mobileWatcher);
		activeCodeInput.addTextChangedListener(activeCodeWatcher);
		submitButton.setOnClickListener(new CollectiveAuthClickListener(this));
		backView.setOnClickListener(new CollectiveCloseListener(this));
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
