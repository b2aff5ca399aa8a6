/*
 * Shows the account security menu: change password, gesture password, mobile binding and device
 * management, all handled by one PersonSecureClickListener. onCreate fills two status labels from
 * the stored UserInfo. onActivityResult refreshes them when the gesture screen (request 1000) or
 * the binding screen (request 2000) returns OK. A gotoLogin flag from the gesture screen is passed
 * back to this screen's caller before it finishes. A binding result is written into UserInfo and
 * saved.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;

public class PersonSecureActivity extends BaseActivity {
	/**
	 * Holds the most recently created instance; it is assigned only at the end of onCreate, so
	 * each new instance replaces the earlier one.
	 */
	private static Activity activeInstance;
	private ImageView backButton;
	private LinearLayout modifyPassLayout;
	private TextView locusPassTextView;
	private LinearLayout modifyLocusPassLayout;
	private LinearLayout bindMobileLayout;
	TextView bindStatusView;
	private LinearLayout deviceManageLayout;
	private final int locusRequestCode = 1000;
	private final int bindRequestCode = 2000;
	
	private View.OnClickListener clickListener = new PersonSecureClickListener(
			PersonSecureActivity.this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The label is re-read from the stored UserInfo because the gesture screen may have
		// changed the password.
		if (resultCode == RESULT_OK && requestCode == locusRequestCode) {
			UserSession.getInstance();
			UserInfo userInfo = UserSession.loadUserInfo();
			if (userInfo != null && userInfo.getLocusPassword() != null
					&& userInfo.getLocusPassword().length() > 0) {
				locusPassTextView.setText("已设置");
			} else {
				locusPassTextView.setText("未设置");
			}

			if (data != null) {
				boolean isGoLogin = data.getBooleanExtra("gotoLogin", false);
				// A gotoLogin result is forwarded with RESULT_OK and this screen finishes, so the
				// flag can pass back through each screen in the chain.
				if (isGoLogin) {
					Intent intent = new Intent();
					intent.putExtra("gotoLogin", true);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		}

		// The two request codes differ, so a single result can match at most one of the two
		// blocks.
		if (resultCode == RESULT_OK && requestCode == bindRequestCode
				&& data != null) {
			// Only the presence of the unbind extra counts, not its value. The mobile is then
			// cleared to an empty string and the bind flag is set to false before saving.
			if (data.hasExtra("unbind")) {
				bindStatusView.setText("未绑定");
				UserSession.getInstance();
				UserInfo userInfo = UserSession.loadUserInfo();
				if (userInfo != null) {
					userInfo.setMobile("");
					userInfo.setBindMobile(false);
					userInfo.save();
				}
			} else {
				bindStatusView.setText("已绑定");
				// If the mobile extra is absent, null is stored as the mobile while the bind flag
				// is still set to true.
				String mobile = data.getStringExtra("mobile");
				UserSession.getInstance();
				UserInfo userInfo = UserSession.loadUserInfo();
				if (userInfo != null) {
					userInfo.setMobile(mobile);
					userInfo.setBindMobile(true);
					userInfo.save();
				}
			}
			
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personsecure);
		
		// Init event
		backButton = (ImageView)findViewById(R.id.btn_view_back);
		backButton.setOnClickListener(new PersonSecureFinishListener(PersonSecureActivity.this));
		
		modifyPassLayout = (LinearLayout)findViewById(R.id.ll_modifypass);
		locusPassTextView = (TextView)findViewById(R.id.account_tv_locuspass);
		modifyLocusPassLayout = (LinearLayout)findViewById(R.id.ll_modifylocuspass);
		bindMobileLayout = (LinearLayout)findViewById(R.id.ll_bindmobile);
		bindStatusView = (TextView)findViewById(R.id.account_tv_bindstatus);
		deviceManageLayout = (LinearLayout)findViewById(R.id.ll_devicemanage);
		
		modifyPassLayout.setOnClickListener(clickListener);
		modifyLocusPassLayout.setOnClickListener(clickListener);
		bindMobileLayout.setOnClickListener(clickListener);
		deviceManageLayout.setOnClickListener(clickListener);
		
		UserSession.getInstance();
		UserInfo userInfo = UserSession.loadUserInfo();
		// Same rule as the gesture screen: only a non-null, non-empty locus password counts as
		// set.
		if(userInfo!=null && userInfo.getLocusPassword()!=null && userInfo.getLocusPassword().length()>0) {
			locusPassTextView.setText("已设置");
		} else {
			locusPassTextView.setText("未设置");
		}		
		
		if (userInfo != null) {
			// The bound label comes from the mobile number, not from the bind flag. A mobile of "
			// " trims to length 0 and shows as unbound.
			if (userInfo.getMobile() == null
					|| userInfo.getMobile().trim().length() == 0) {
				bindStatusView.setText("未绑定");
			} else {
				bindStatusView.setText("已绑定");
			}
		} else {
			bindStatusView.setText("未绑定");
		}
		
		activeInstance = PersonSecureActivity.this;
	}
	
	/**
	 * destroy
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * pause
	 */
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * resume
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
	
}
