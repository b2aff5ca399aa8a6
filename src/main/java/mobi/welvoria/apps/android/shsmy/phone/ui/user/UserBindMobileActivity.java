/*
 * Binds a mobile number to an account that has none. The user types a number, and Next turns blue
 * and becomes enabled only while the field is non-empty. checkMobile runs a status-check thread
 * whose results go to a handler on the main looper. startValidCode opens UserBindValidCodeActivity
 * for result with request code 2000. When that screen returns RESULT_OK with data, this one hands
 * the returned "mobile" extra to its own caller and finishes.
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
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class UserBindMobileActivity extends BaseActivity {
	// ========================================
	// Fields
	// ========================================
	private final int requestCode = 2000;
	
	private TextView usernameView;
	private TextView statusView;
	private LinearLayout mobileLayout;
	EditText mobileEdit;
	ImageView clearButton;
	private LinearLayout nextLayout;
	
	String username = "";

	// ========================================
	// Listeners
	// ========================================
	private TextWatcher mobileTextWatcher = new BindMobileTextWatcher(this);
	private View.OnClickListener nextClickListener = new BindMobileSubmitClickListener(this);

	// ========================================
	// Methods
	// ========================================
	final void updateNextState() {
		boolean enabled = (mobileEdit.getText().toString().length() > 0);
		if (enabled) {
			nextLayout.setBackgroundResource(R.color.color_user_blue_color);
		} else {
			nextLayout.setBackgroundResource(R.color.color_user_gray_color);
		}
		nextLayout.setEnabled(enabled);
	}
	
	static void checkMobile(UserBindMobileActivity activity, String mobile) {
		// The handler is built on the main looper, so messages sent to it from the check thread
		// are handled on the UI thread.
		BindMobileStatusHandler handler = new BindMobileStatusHandler(activity, activity.getMainLooper(), mobile);
		new BindMobileStatusCheckThread(activity, mobile, handler).start();
	}
	
	static void startValidCode(UserBindMobileActivity activity, String mobile) {
		Intent intent = new Intent(activity, UserBindValidCodeActivity.class);
		intent.putExtra("mobile", mobile);
		intent.putExtra("username", activity.username);
		// Uses the field requestCode (2000) so onActivityResult can match the reply.
		activity.startActivityForResult(intent, activity.requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// this.requestCode is the field; the bare requestCode is the parameter that shadows it.
		if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
			// If the result carries no data, nothing is returned and this screen stays open.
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
		setContentView(R.layout.activity_userbindmobile);

		((ImageView) findViewById(R.id.btn_view_back)).setOnClickListener(new BindMobileBackClickListener(this));
		
		// Data
		username = getIntent().getStringExtra("username");
		
		// UI
		usernameView = (TextView) findViewById(R.id.txtv_username);
		statusView = (TextView) findViewById(R.id.txtv_status);
		mobileLayout = (LinearLayout) findViewById(R.id.ll_mobile);
		mobileEdit = (EditText) findViewById(R.id.txtv_mobile);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		nextLayout = (LinearLayout) findViewById(R.id.ll_next);
		usernameView.setText(username);
		statusView.setText("未绑定");
		
		mobileLayout.setOnClickListener(new BindMobileFocusClickListener(this));
		clearButton.setOnClickListener(new BindMobileClearClickListener(this));
		mobileEdit.addTextChangedListener(mobileTextWatcher);
		nextLayout.setOnClickListener(nextClickListener);
		
		// Runs once before any typing so Next starts grey and disabled for the empty field.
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
