/*
 * The listener holds only the owning activity reference, so any checks and requests for the change
 * live in the activity's static method, not here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

/**
 * Hands the submit click to the activity's startChangeMobile.
 */
final class BindChangeMobileSubmitClickListener implements View.OnClickListener {
	final UserBindChangeMobileActivity activity;

	BindChangeMobileSubmitClickListener(UserBindChangeMobileActivity outer) { activity = outer;}

	@Override
	public void onClick(View view) {
		UserBindChangeMobileActivity.startChangeMobile(activity);
	}
}
