/*
 * Finishes the screen shown after authentication passes when its back control is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class AuthPassedBackClickListener implements View.OnClickListener {
	final UserAuthPassedActivity activity;

	AuthPassedBackClickListener(UserAuthPassedActivity outer) { activity = outer;}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
