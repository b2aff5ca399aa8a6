package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

/**
 * Starts a LoginTask with fixed credentials and skips input validation entirely.
 */
final class DemoLoginClickListener implements View.OnClickListener {
	final NewLoginActivity activity;

	DemoLoginClickListener(NewLoginActivity newloginactivity) {
		activity = newloginactivity;
	}

	@Override
	public final void onClick(View view) {
		(new LoginTask(activity))
				.execute(new String[] { "demo_user", "DEMO_PASSWORD" });
	}
}
