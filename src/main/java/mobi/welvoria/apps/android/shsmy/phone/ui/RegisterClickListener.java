package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens registration and waits for a result.
 */
final class RegisterClickListener implements View.OnClickListener {
	final NewLoginActivity activity;

	RegisterClickListener(NewLoginActivity newloginactivity) {
		activity = newloginactivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, RegisterActivity.class);
		// Request code 100 lets the login activity recognise the result that comes back from
		// registration.
		activity.startActivityForResult(intent, 100);
	}
}
