/*
 * Shows an account's bound mobile number (masked) and offers two actions, change it or unbind it.
 * The click listeners call the static helpers, which start the change or unbind screen for result
 * with the username and mobile. onActivityResult relays success back to this screen's caller, then
 * finishes. On unbind, the caller gets the old number under "unbind". On change, it gets the new
 * number under "mobile".
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;

public class UserBindChangeMobileActivity extends BaseActivity {
	// ========================================
	// Fields
	// ========================================
	private final int unbindRequestCode = 1000;
	private final int changeRequestCode = 2000;
	
	private TextView usernameView;
	private TextView statusView;
	private LinearLayout changeMobileLayout;
	private LinearLayout unbindMobileLayout;
	
	String username = "";
	String mobile = "";

	// ========================================
	// Listeners
	// ========================================
	private View.OnClickListener changeMobileClickListener = new BindChangeMobileSubmitClickListener(this);
	private View.OnClickListener unbindClickListener = new BindChangeMobileClickListener(this);

	// ========================================
	// Methods
	// ========================================
	static void startChangeMobile(UserBindChangeMobileActivity activity) {
		Intent intent = new Intent(activity, UserChangeMobileActivity.class);
		intent.putExtra("username", activity.username);
		intent.putExtra("mobile", activity.mobile);
		activity.startActivityForResult(intent, activity.changeRequestCode);
	}
	
	static void startUnbindMobile(UserBindChangeMobileActivity activity) {
		Intent intent = new Intent(activity, UserUnBindMobileActivity.class);
		intent.putExtra("username", activity.username);
		intent.putExtra("mobile", activity.mobile);
		activity.startActivityForResult(intent, activity.unbindRequestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// The unbind screen's data is ignored; the caller receives the number that was bound
		// before unbinding.
		if (resultCode == Activity.RESULT_OK && requestCode == unbindRequestCode) {			
			Intent intent = new Intent();
			intent.putExtra("unbind", mobile);
	        setResult(Activity.RESULT_OK, intent);
			finish();
		}
		
		if (resultCode == Activity.RESULT_OK && requestCode == changeRequestCode) {
			// With a null result intent, nothing happens and this screen stays open even though
			// the change reported RESULT_OK.
			if (data != null) {
				// The field is overwritten with the new number before it is masked for the status
				// line and returned to the caller.
				mobile = data.getStringExtra("mobile");
				statusView.setText("已绑定" + StringUtils.maskString(mobile, 3, 4));
				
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
		setContentView(R.layout.activity_userbindchangemobile);

		((ImageView) findViewById(R.id.btn_view_back)).setOnClickListener(new BindChangeMobileBackClickListener(this));
		
		// Data
		username = getIntent().getStringExtra("username");
		mobile = getIntent().getStringExtra("mobile");
		
		// UI
		usernameView = (TextView) findViewById(R.id.txtv_username);
		statusView = (TextView) findViewById(R.id.txtv_status);
		changeMobileLayout = (LinearLayout) findViewById(R.id.ll_changemobile);
		unbindMobileLayout = (LinearLayout) findViewById(R.id.ll_unbindmobile);
		usernameView.setText(username);
		statusView.setText("已绑定" + StringUtils.maskString(mobile, 3, 4));
		
		changeMobileLayout.setOnClickListener(changeMobileClickListener);
		unbindMobileLayout.setOnClickListener(unbindClickListener);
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
