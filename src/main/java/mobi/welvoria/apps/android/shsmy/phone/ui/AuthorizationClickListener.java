/*
 * Dispatches clicks on AuthorizationActivity's buttons by view id. Confirming builds a token
 * request from the activity's extras and runs TokenRequestTask on a new thread. Both cancel
 * buttons relaunch the package named by the packageName extra and finish the activity, and the
 * three permission buttons toggle their state through AuthorizationActivity.togglePermission.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class AuthorizationClickListener implements View.OnClickListener
{
	final AuthorizationActivity activity;

	AuthorizationClickListener(final AuthorizationActivity authorizationActivity) {
		this.activity = authorizationActivity;
	}

	@Override
	public final void onClick(final View button) {
		if (button.getId() == R.id.btn_ok) {
			// LinkedHashMap keeps insertion order, so iterating the parameters yields them in the
			// order put here; the user_name key is filled from the username extra.
			Map params = new LinkedHashMap();
			params.put("client_id", this.activity.extras.getString("client_id"));
			params.put("redirect_uri", this.activity.extras.getString("redirect_uri"));
			params.put("grant_type", this.activity.extras.getString("grant_type"));
			params.put("client_secret", this.activity.extras.getString("client_secret"));
			params.put("user_name", this.activity.extras.getString("username"));
			// The network call must stay off the UI thread, so it runs on a fresh thread; the
			// listener is passed in so the task can reach the activity and its extras.
			new Thread(new TokenRequestTask(this, params)).start();
		} else if (button.getId() == R.id.btn_cancel) {
			// Only logs; unlike the bottom cancel button, no toast is shown before returning.
			Log.i("AuthorizationActivity", "点击了...");

			// Returns the user to the package given in the extras, then closes this screen.
			Intent mIntent = activity.getPackageManager().getLaunchIntentForPackage(this.activity.extras.getString("packageName"));
			activity.startActivity(mIntent);
			activity.finish();
		} else if (button.getId() == R.id.btn_cancel_buttom) {
			Toast.makeText(activity, "取消授权", Toast.LENGTH_LONG).show();

			Intent mIntent = activity.getPackageManager().getLaunchIntentForPackage(this.activity.extras.getString("packageName"));
			activity.startActivity(mIntent);
			activity.finish();
		} else if (button.getId() == R.id.ib_permission_first) {
			AuthorizationActivity.togglePermission(this.activity, this.activity.firstPermissionButton);
		} else if (button.getId() == R.id.ib_permission_second) {
			AuthorizationActivity.togglePermission(this.activity, this.activity.secondPermissionButton);
		} else if (button.getId() == R.id.ib_permission_third) {
			AuthorizationActivity.togglePermission(this.activity, this.activity.thirdPermissionButton);
		}
	}
}
