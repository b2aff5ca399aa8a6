/*
 * Handles clicks on the account list screen. Tapping the list entry starts an authorization
 * request on a background thread, built from values in the activity's extras. Tapping the
 * other-account entry passes those extras on to ThirdPartyLoginActivity. The back button starts a
 * launcher activity named by a fixed component. Both of the last two paths finish the account
 * list.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * class:AccountListClickListener
 */
final class AccountListClickListener implements View.OnClickListener {
	
	/**
	 * Owning activity. Its extras bundle is read on every list click, so it must be set before any
	 * click arrives.
	 */
	final AccountListActivity accountListActivity;
	
	AccountListClickListener(AccountListActivity accountListActivity1) {
		super();
		this.accountListActivity = accountListActivity1;
	}
	
	public final void onClick(View v) {
		if (v.getId() == R.id.ll_list) {
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("client_id", this.accountListActivity.extras.getString("client_id"));
			params.put("response_type", this.accountListActivity.extras.getString("response_type")); 
			params.put("redirect_uri", this.accountListActivity.extras.getString("redirect_uri"));
			params.put("scope", this.accountListActivity.extras.getString("scope"));
			// The extras hold the name under username, but the request sends it as user_name. The
			// keys and their order match ThirdPartyCallActivity.
			params.put("user_name", this.accountListActivity.extras.getString("username"));
			Thread authorizeThread = new Thread(new AuthorizeTask(this ,params));
			authorizeThread.start();
		} else if (v.getId() == R.id.ll_login_another_account) {
			Intent intent = new Intent(accountListActivity, ThirdPartyLoginActivity.class);
			intent.putExtras(accountListActivity.extras);
			accountListActivity.startActivity(intent);
			accountListActivity.finish();
		} else if (v.getId() == R.id.btn_back) {
			Intent intent = new Intent(android.content.Intent.ACTION_MAIN);
			intent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
			// The component is explicit, so startActivity throws if that package and activity are
			// not installed.
			intent.setComponent(new ComponentName("com.wonders.demoapp", "com.wonders.demoapp.MainActivity"));
			intent.setAction("android.intent.action.MAIN");
			this.accountListActivity.startActivity(intent);
			this.accountListActivity.finish();
		}
	}
}
