/*
 * Entry point for an external caller. It reads the caller's request from the "bundle" extra and
 * checks the stored user. With a stored username and ID card, it authorizes at once on a
 * background thread. With no ID card, it passes the same bundle to ThirdPartyLoginActivity and
 * finishes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;

public class ThirdPartyCallActivity extends BaseActivity {

	Bundle launchBundle;
	
	/**
	 * @param Bundle savedInstanceState
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The session is initialized with the application context before loadUserInfo reads from
		// it.
		UserSession.getInstance().init(getApplicationContext());
		setContentView(R.layout.activity_third_party_call);
		launchBundle = getIntent().getBundleExtra("bundle");
		UserSession.getInstance();
		UserInfo ui = UserSession.loadUserInfo();
		// If the username is empty but an ID card is present, neither branch runs and the activity
		// stays on its own layout.
		if(ui.getUsername() != null && ui.getUsername().length() > 0 && ui.getIdcard() != null && ui.getIdcard().length() > 0) {
			String username = ui.getUsername();
			launchBundle.putString("username", username);
			Toast.makeText(this, "已有用户登录", Toast.LENGTH_LONG).show();
			// Same keys and order as the account-list path. The stored username is sent as
			// user_name and is also added to the bundle.
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("client_id", launchBundle.getString("client_id"));
			params.put("response_type", launchBundle.getString("response_type")); 
			params.put("redirect_uri", launchBundle.getString("redirect_uri"));
			params.put("scope", launchBundle.getString("scope"));
			params.put("user_name", username);
			Thread authorizeThread = new Thread(new ThirdPartyAuthorizeRunnable(this, params));
			authorizeThread.start();
		} else if(ui.getIdcard() == null || ui.getIdcard().length() == 0) {
			Intent intent = new Intent(this,ThirdPartyLoginActivity.class);
			intent.putExtras(launchBundle);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	public void onResume(){
		super.onResume();
	}

	
}
