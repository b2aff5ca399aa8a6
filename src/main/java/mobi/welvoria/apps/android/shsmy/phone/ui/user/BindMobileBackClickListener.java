/*
 * Finishes the bind-mobile screen on a back click; no result is set, so the caller gets the
 * default canceled result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class BindMobileBackClickListener implements View.OnClickListener {
	final UserBindMobileActivity activity;

	BindMobileBackClickListener(UserBindMobileActivity outer) { activity = outer;}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
