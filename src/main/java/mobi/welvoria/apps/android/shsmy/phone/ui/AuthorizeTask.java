/*
 * Sends the account-list login request to the server's /api/cop/authorize endpoint on a worker
 * thread and routes on the JSON reply. A null reply gives a login-failed toast. Success with a
 * non-empty access_token forwards token, user and expiry to a hard-coded LoadingActivity
 * component. Failure with authorize true hands the reply and extras to AuthorizationActivity, and
 * failure with authorize false shows the server message and opens a hard-coded main activity. Each
 * navigating path finishes the account list activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;

final class AuthorizeTask implements Runnable
{
	/**
	 * Holds the click listener despite the name; the activity is reached through its
	 * accountListActivity field.
	 */
	final AccountListClickListener activity;
	private final Map params;

	AuthorizeTask(final AccountListClickListener listener, final Map parameters) {
		this.activity = listener;

		this.params = parameters;
	}

	// runs on a worker thread, toasts must go to the UI thread
	private void showToast(final android.app.Activity ui, final String text) {
		ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ui, text, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public final void run() {
		// Blocks this worker thread on the request; a null result is treated as a failed login.
		String resultData = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/cop/authorize", this.params);
		if (resultData == null) {
			showToast(activity.accountListActivity, "登录失败");
		} else {
			Log.i("AccountListActivity", "authorize response received");
			try {
				JSONObject jsonData = new JSONObject(resultData);
				// A reply without a success key falls through with no toast or navigation; a
				// success value that is not a boolean makes getBoolean throw JSONException, which
				// is only printed.
				if (jsonData.has("success") && !jsonData.getString("success").equals(null)) {
					if (jsonData.getBoolean("success")) {
						// A missing or empty token leaves the user on this screen with no
						// feedback.
						if (jsonData.has("access_token") && !jsonData.getString("access_token").equals(null)
								&& !"".equals(jsonData.getString("access_token"))) {
							Intent intent = new Intent(
									"android.intent.action.LoadingActivity");
							intent.addCategory("android.intent.category.LoadingActivity");

							// Builds a minimal payload instead of forwarding the raw reply:
							// access_token, user and expires_in as strings plus success true; a
							// missing user or expires_in throws before any navigation.
							JSONObject j = new JSONObject();
							j.put("access_token", jsonData.getString("access_token"));
							j.put("user", jsonData.getString("user"));
							j.put("expires_in", jsonData.getString("expires_in"));
							j.put("success", true);

							intent.putExtra("data", j.toString());
							// The explicit component selects the target directly; the action and
							// category are set as well.
							intent.setComponent(new ComponentName(
									"com.wonders.demoapp",
									"com.wonders.demoapp.LoadingActivity"));
							intent.setAction("android.intent.action.LoadingActivity");
							activity.accountListActivity.startActivity(intent);

							activity.accountListActivity.finish();
						}
					} else if (!jsonData.getBoolean("success")) {
						// With authorize true, the whole reply plus the incoming extras go to
						// AuthorizationActivity; if authorize is absent, neither branch runs and
						// the task ends silently.
						if (jsonData.has("authorize") && jsonData.getBoolean("authorize")) {
							Intent intent = new Intent(activity.accountListActivity, AuthorizationActivity.class);
							intent.putExtra("resultData", resultData);
							intent.putExtras(activity.accountListActivity.extras);
							activity.accountListActivity.startActivity(intent);
							activity.accountListActivity.finish();
						} else if (jsonData.has("authorize") && !jsonData.getBoolean("authorize")) {
							// msg must be present, otherwise getString throws and the navigation
							// below is skipped.
							showToast(activity.accountListActivity, jsonData.getString("msg"));

							Intent intent = new Intent("android.intent.action.MAIN");
							intent.addCategory("android.intent.category.LAUNCHER");
							intent.setComponent(new ComponentName("com.wonders.demoapp", "com.wonders.demoapp.MainActivity"));
							intent.setAction("android.intent.action.MAIN");
							activity.accountListActivity.startActivity(intent);
							activity.accountListActivity.finish();
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
