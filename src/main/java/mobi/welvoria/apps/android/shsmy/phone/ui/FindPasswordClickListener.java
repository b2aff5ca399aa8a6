package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

/**
 * Opens the in-app web view on the configured forgot-password page.
 */
final class FindPasswordClickListener implements View.OnClickListener {
	final NewLoginActivity activity;

	FindPasswordClickListener(NewLoginActivity newloginactivity) {
		activity = newloginactivity;
	}

	@Override
	public final void onClick(View view) {
		String url = AppConfig.forgetPasswordUrl;
		Intent intent = new Intent(activity, AppWebActivity.class);
		// AppWebActivity reads the "title" and "url" extras, so these key names must match what it
		// expects.
		intent.putExtra("title",
				"\u627E\u56DE\u5BC6\u7801");
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}
}
