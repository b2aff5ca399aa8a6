/*
 * Collects a real name and an ID card number, enables the submit button only when both fields hold
 * text, and closes with RESULT_OK when a child screen started with request code 100 or 200 reports
 * success. onCreate binds the views and sets the initial button state. It then attaches the two
 * text watchers and three click listeners, each constructed with this activity. The non-private
 * fields are visible to classes in the same package, which those helpers belong to.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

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

/**
 * 实名认证(新)
 * 
 */
public class NewUpgradeUserActivity extends BaseActivity {
	/**
	 * Widget
	 */
	EditText realNameInput;
	EditText idCardInput;
	private Button submitButton;
	ProgressDialog progressDialog;
	private ImageView backView;
	private Button helpButton;
	/**
	 * Request codes compared in onActivityResult; both codes lead to the same handling.
	 */
	private final int requestCodeUpgrade = 100;
	private final int requestCodeAuth = 200;
	/**
	 * Parameters
	 */
	String realName;
	String idCardNumber;
	Map<String, Object> params;

	/**
	 * Built with the activity object, before onCreate binds any view, so they receive the activity
	 * rather than the fields.
	 */
	private TextWatcher realNameWatcher = new UpgradeUserTextWatcher(this);
	private TextWatcher idCardWatcher = new ClearButtonTextWatcher(this);

	/**
	 * Enabled needs at least one character in each field; for example, a typed name with an empty
	 * ID field leaves the button disabled. setClickable is kept in step with setEnabled.
	 */
	final void updateSubmitEnabled() {
		boolean enabled = realNameInput.getText().toString().length() > 0
				&& idCardInput.getText().toString().length() > 0;
		submitButton.setEnabled(enabled);
		submitButton.setClickable(enabled);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK passes success on to this activity's caller and finishes it; any other
		// result keeps this screen open.
		if (requestCode == requestCodeUpgrade) {
			if (resultCode == RESULT_OK) {
				this.setResult(RESULT_OK);
				this.finish();
			}

		} else if (requestCode == requestCodeAuth) {
			if (resultCode == RESULT_OK) {
				this.setResult(RESULT_OK);
				this.finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_upgrade_userinfo);
		submitButton = (Button) findViewById(R.id.btnConfrim_submit);

		realNameInput = (EditText) findViewById(R.id.et_realname);
		idCardInput = (EditText) findViewById(R.id.et_idCard);
		backView = (ImageView) findViewById(R.id.btn_view_back);
		helpButton = (Button) findViewById(R.id.btn_help);
		// Runs before the watchers are attached, so the button starts disabled for the empty
		// fields.
		updateSubmitEnabled();
		realNameInput.addTextChangedListener(realNameWatcher);
		idCardInput.addTextChangedListener(idCardWatcher);
        submitButton.setOnClickListener(new RealnameSubmitOnClickListener(this));
        backView.setOnClickListener(new FinishActivityOnClickListener(this));	
        helpButton.setOnClickListener(new DialCustomerServiceOnClickListener(this));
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
