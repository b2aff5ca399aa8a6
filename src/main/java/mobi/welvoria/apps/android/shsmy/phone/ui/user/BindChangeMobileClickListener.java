/*
 * Forwards a click to the activity's static startUnbindMobile, passing the owning activity because
 * the listener holds no other state.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class BindChangeMobileClickListener implements View.OnClickListener {
	final UserBindChangeMobileActivity activity;

	BindChangeMobileClickListener(UserBindChangeMobileActivity outer) { activity = outer;}

	@Override
	public void onClick(View view) {
		UserBindChangeMobileActivity.startUnbindMobile(activity);
	}
}
