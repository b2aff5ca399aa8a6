/*
 * Click listener that forwards every tap on its view to confirmExit on the validation-code
 * activity, whichever view was tapped.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ActivityActionClickListener implements View.OnClickListener {
	final UserFillValidCodeActivity activity;

	ActivityActionClickListener(UserFillValidCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.confirmExit();
	}
}
