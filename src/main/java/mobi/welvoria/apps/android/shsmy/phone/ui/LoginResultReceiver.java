package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class LoginResultReceiver extends BroadcastReceiver {
	final NewLoginActivity activity;

	LoginResultReceiver(NewLoginActivity newloginactivity) {
		activity = newloginactivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
			activity.progressDialog.dismiss();
		} catch (Exception e) {
		}
		// A null intent stops right after dismissing the dialog, with no navigation.
		if (intent == null)
			return;

		// With autoLogin on, the next screen is LocusSetActivity, otherwise MainActivity, the same
		// choice LoginTask makes.
		if (activity.autoLogin) {
			Intent intent2 = new Intent(activity, LocusSetActivity.class);
			activity.startActivity(intent2);
		} else {
			Intent intent3 = new Intent(activity, MainActivity.class);
			activity.startActivity(intent3);
		}
		String text = null;
		if (intent.getStringExtra("result") != null) {
			text = intent.getStringExtra("result");
		}
		ToastUtils.showToast(activity, text, Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
