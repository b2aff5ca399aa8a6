/*
 * First registration step. The user enters a mobile number and a password, and an agreement toggle
 * must stay accepted. Next is enabled only when both fields are filled and agreed is true.
 * checkMobile runs a phone-check thread whose handler also holds the password. openValidCode opens
 * the code screen for request 100. When that screen returns OK with data, this screen passes
 * username and password on with registersuccess set to true, then closes. All watchers and
 * listeners are fields built during construction and attached in onCreate.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class UserRegisterActivity extends BaseActivity {

	private LinearLayout mobileLayout;
	private LinearLayout passwordLayout;
	EditText mobileEdit;
	EditText passwordEdit;
	ImageView clearButton;
	ImageView showPasswordButton;
	private LinearLayout nextLayout;
	private LinearLayout dealLayout;
	ImageView dealButton;

	/**
	 * Must match the literal 100 that openValidCode uses, or the code screen's result is ignored.
	 */
	private final int requestCode = 100;

	/**
	 * Starts true, so the agreement counts as accepted until it is toggled off.
	 */
	boolean agreed = true;
	/**
	 * Starts true and is cleared only through clearSubmitting.
	 */
	boolean submitting = true;

	/**
	 * All three conditions must hold. For example, if both fields hold text but agreed is false,
	 * the row stays gray and disabled.
	 */
	final void updateNextButton() {

		boolean enabled = mobileEdit.getText().toString().length() > 0
				&& passwordEdit.getText().toString().length() > 0 && agreed;
		if (enabled) {
			nextLayout.setBackgroundResource(R.color.color_user_blue_color);
		} else {
			nextLayout.setBackgroundResource(R.color.color_user_gray_color);
		}
		nextLayout.setEnabled(enabled);
	}

	// Checks the mobile number in a background thread
	static void checkMobile(UserRegisterActivity activity, String mobile, String password) {
		// The handler gets both values so it can carry on with them on the main thread once the
		// check finishes.
		PhoneCheckHandler checkHandler = new PhoneCheckHandler(activity, activity.getMainLooper(), mobile, password);
		new PhoneCheckThread(activity, mobile, checkHandler).start();
	}

	// Returns the login data to the caller and closes this screen
	static void finishWithResult(UserRegisterActivity activity, String username, String password) {
		Intent intent = new Intent();
		intent.putExtra("username", username);
		intent.putExtra("password", password);
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	static void openValidCode(UserRegisterActivity activity, String mobile, String password) {
		Intent intent = new Intent(activity, UserFillValidCodeActivity.class);
		intent.putExtra("mobile", mobile);
		intent.putExtra("password", password);
		// The result comes back through onActivityResult below.
		activity.startActivityForResult(intent, 100);
	}

	static void clearSubmitting(UserRegisterActivity activity) {
		activity.submitting = false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result or missing data leaves this screen open.
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			if (data != null) {
				String mobile = data.getStringExtra("username");
				String password = data.getStringExtra("password");

				Intent i = new Intent();
				i.putExtra("username", mobile);
				i.putExtra("password", password);
				// This extra is absent from finishWithResult, so a caller can tell a finished
				// registration apart.
				i.putExtra("registersuccess", true);
				// 设置返回码和返回携带的数据
				UserRegisterActivity.this.setResult(RESULT_OK, i);
				finish();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userregister);

		ImageView closeBtn = (ImageView) findViewById(R.id.btn_view_back);
		closeBtn.setOnClickListener(new RegisterCloseClickListener(UserRegisterActivity.this));

		mobileLayout = (LinearLayout) findViewById(R.id.ll_mobile);
		passwordLayout = (LinearLayout) findViewById(R.id.ll_password);
		mobileEdit = (EditText) findViewById(R.id.txtv_mobile);
		passwordEdit = (EditText) findViewById(R.id.txtv_password);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		showPasswordButton = (ImageView) findViewById(R.id.btn_showpassword);
		nextLayout = (LinearLayout) findViewById(R.id.ll_next);
		dealLayout = (LinearLayout) findViewById(R.id.ll_deal);
		dealButton = (ImageView) findViewById(R.id.btndeal);

		// Sets the starting state before any listener is attached.
		updateNextButton();

		mobileLayout.setOnClickListener(new RegisterMobileFocusClickListener(UserRegisterActivity.this));
		passwordLayout.setOnClickListener(new RegisterPasswordFocusClickListener(UserRegisterActivity.this));
		clearButton.setOnClickListener(new RegisterMobileClearClickListener(UserRegisterActivity.this));
		showPasswordButton.setOnClickListener(new PasswordVisibilityClickListener(UserRegisterActivity.this));
		nextLayout.setOnClickListener(nextClickListener);
		dealButton.setOnClickListener(dealButtonListener);
		dealLayout.setOnClickListener(dealLayoutListener);

		mobileEdit.addTextChangedListener(mobileWatcher);
		passwordEdit.addTextChangedListener(passwordWatcher);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private TextWatcher mobileWatcher = new RegisterTextWatcher(UserRegisterActivity.this);

	private TextWatcher passwordWatcher = new PasswordTextWatcher2(UserRegisterActivity.this);

	private View.OnClickListener dealButtonListener = new AgreementCheckClickListener(UserRegisterActivity.this);

	private View.OnClickListener dealLayoutListener = new AgreementLinkClickListener(UserRegisterActivity.this);

	private View.OnClickListener nextClickListener = new RegisterSubmitClickListener(UserRegisterActivity.this);
}
