/*
 * Changes the bound mobile number. The user enters the current number and a new one, and Next is
 * enabled only while both fields are non-empty. checkMobile runs a check thread whose results go
 * to a handler on the main looper. startValidCode opens UserBindValidCodeActivity for result with
 * request code 2000. That screen's returned "mobile" extra is passed back under the same key to
 * this screen's caller, and UserBindChangeMobileActivity reads that key to update its status line.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class UserChangeMobileActivity extends BaseActivity {
	// ========================================
	// Fields
	// ========================================
	private final int requestCode = 2000;
	
	private LinearLayout curMobileLayout;
	EditText curMobileEdit;
	ImageView curClearButton;
	private LinearLayout mobileLayout;
	EditText mobileEdit;
	ImageView clearButton;
	private LinearLayout nextLayout;
	
	String username = "";
	String mobile = "";

	// ========================================
	// Listeners
	// ========================================
	private TextWatcher curMobileTextWatcher = new ChangeMobileTextWatcher(this);
	private TextWatcher mobileTextWatcher = new ChangeNewMobileTextWatcher(this);
	private View.OnClickListener nextClickListener = new ChangeMobileSubmitListener(this);

	// ========================================
	// Methods
	// ========================================
	final void updateNextState() {
		// Both numbers must be non-empty. Example: the current number is filled and the new one is
		// empty, so enabled is false and Next stays grey.
		boolean enabled = (curMobileEdit.getText().toString().length() > 0 && mobileEdit.getText().toString().length() > 0);
		if (enabled) {
			nextLayout.setBackgroundResource(R.color.color_user_blue_color);
		} else {
			nextLayout.setBackgroundResource(R.color.color_user_gray_color);
		}
		nextLayout.setEnabled(enabled);
	}
	
	static void checkMobile(UserChangeMobileActivity activity, String mobile) {
		// The handler runs on the main looper and receives the number being checked, so messages
		// from the check thread are handled on the UI thread.
		ChangeMobileCheckHandler handler = new ChangeMobileCheckHandler(activity, activity.getMainLooper(), mobile);
		new ChangeMobileCheckThread(activity, mobile, handler).start();
	}
	
	static void startValidCode(UserChangeMobileActivity activity, String mobile) {
		Intent intent = new Intent(activity, UserBindValidCodeActivity.class);
		intent.putExtra("mobile", mobile);
		intent.putExtra("username", activity.username);
		activity.startActivityForResult(intent, activity.requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// this.requestCode is the field; the parameter shadows it.
		if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
			// Without result data, nothing is returned and this screen stays open.
			if (data != null) {
				String mobile = data.getStringExtra("mobile");
				Intent intent = new Intent();
				intent.putExtra("mobile", mobile);
		        setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userchangemobile);

		((ImageView) findViewById(R.id.btn_view_back)).setOnClickListener(new ChangeMobileCloseListener(this));
		
		// Data
		username = getIntent().getStringExtra("username");
		mobile = getIntent().getStringExtra("mobile");
		
		// UI
		curMobileLayout = (LinearLayout) findViewById(R.id.ll_curmobile);
		curMobileEdit = (EditText) findViewById(R.id.txtv_curmobile);
		curClearButton = (ImageView) findViewById(R.id.btn_curclear);
		mobileLayout = (LinearLayout) findViewById(R.id.ll_mobile);
		mobileEdit = (EditText) findViewById(R.id.txtv_mobile);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		nextLayout = (LinearLayout) findViewById(R.id.ll_next);
		
		curMobileLayout.setOnClickListener(new ChangeMobileCurrentFocusListener(this));
		curClearButton.setOnClickListener(new ChangeMobileCurrentClearListener(this));
		curMobileEdit.addTextChangedListener(this.curMobileTextWatcher);
		
		mobileLayout.setOnClickListener(new ChangeMobileNewFocusListener(this));
		clearButton.setOnClickListener(new ChangeMobileNewClearListener(this));
		mobileEdit.addTextChangedListener(mobileTextWatcher);
		nextLayout.setOnClickListener(nextClickListener);
		
		// Runs once so Next starts grey and disabled while both fields are empty.
		this.updateNextState();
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
