/*
 * Closes the change-mobile screen on a back click by finishing the activity, with no result set
 * here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class BindChangeMobileBackClickListener implements View.OnClickListener {
	final UserBindChangeMobileActivity activity;

	BindChangeMobileBackClickListener(UserBindChangeMobileActivity outer) { activity = outer;}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
