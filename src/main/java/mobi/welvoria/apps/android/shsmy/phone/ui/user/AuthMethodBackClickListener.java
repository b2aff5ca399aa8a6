/*
 * Closes the authentication-method screen when its back control is clicked, by finishing the
 * activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class AuthMethodBackClickListener implements View.OnClickListener {
	final UserAuthMethodActivity activity;

	AuthMethodBackClickListener(UserAuthMethodActivity outer) { activity = outer;}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
