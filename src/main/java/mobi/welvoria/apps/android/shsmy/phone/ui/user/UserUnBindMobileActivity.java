/*
 * Takes a mobile number to unbind. It reads username and mobile extras, and enables the OK row
 * only while the field holds text. unbindMobile starts a request thread that reports to a handler
 * on the main looper.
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

public class UserUnBindMobileActivity extends BaseActivity {

	private LinearLayout mobileLayout;
	EditText mobileEdit;
	ImageView clearButton;
	private LinearLayout okLayout;
	
	/**
	 * Built during construction, so it exists when onCreate attaches it.
	 */
	private TextWatcher textWatcher = new UnbindMobileTextWatcher(UserUnBindMobileActivity.this);
	
	/**
	 * These start as "", but onCreate overwrites them and gets null if an extra is missing.
	 */
	String username = "";
	String mobile = "";

	/**
	 * Enabled only when the field holds at least one character; otherwise the row is gray and
	 * disabled.
	 */
	final void updateOkButton() {

		boolean enabled = mobileEdit.getText().toString().length() > 0;
		if (enabled) {
			okLayout.setBackgroundResource(R.color.color_user_blue_color);
		} else {
			okLayout.setBackgroundResource(R.color.color_user_gray_color);
		}
		okLayout.setEnabled(enabled);
	}

	// Sends the unbind request in a background thread
	static void unbindMobile(UserUnBindMobileActivity activity, String mobile) {
		// The handler is bound to the main looper, so the result is handled on the UI thread.
		UnbindMobileResultHandler unbindHandler = new UnbindMobileResultHandler(activity, activity.getMainLooper());
		new UnbindMobileRequestThread(activity, mobile, unbindHandler).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userunbindmobile);

		ImageView closeBtn = (ImageView) findViewById(R.id.btn_view_back);
		closeBtn.setOnClickListener(new UnbindMobileCloseClickListener(UserUnBindMobileActivity.this));

		username = this.getIntent().getStringExtra("username");
		mobile = this.getIntent().getStringExtra("mobile");

		mobileLayout = (LinearLayout) findViewById(R.id.ll_mobile);
		mobileEdit = (EditText) findViewById(R.id.txtv_mobile);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		okLayout = (LinearLayout) findViewById(R.id.ll_ok);

		mobileLayout.setOnClickListener(new UnbindMobileFocusClickListener(UserUnBindMobileActivity.this));
		clearButton.setOnClickListener(new UnbindMobileClearClickListener(UserUnBindMobileActivity.this));
		mobileEdit.addTextChangedListener(textWatcher);
		okLayout.setOnClickListener(okClickListener);
		
		// Sets the starting state from the layout's initial text.
		updateOkButton();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private View.OnClickListener okClickListener = new UnbindMobileSubmitClickListener(UserUnBindMobileActivity.this);
}
