package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * Toggles the activity's autoLogin flag on each click and swaps the checkbox drawable to match the
 * new state.
 */
final class RememberCheckListener implements View.OnClickListener {
	final NewLoginActivity activity;

	RememberCheckListener(NewLoginActivity newloginactivity) {
		activity = newloginactivity;
	}

	@Override
	public final void onClick(View view) {
		// The icon always follows the flag: the "remebered" drawable means true and the "remeber"
		// drawable means false.
		if (activity.autoLogin != true) {
			activity.autoLogin = true;
			activity.autoLoginCheck
					.setBackgroundResource(R.drawable.icon_remebered);
		} else {
			activity.autoLogin = false;
			activity.autoLoginCheck
					.setBackgroundResource(R.drawable.icon_remeber);
		}
	}
}
