/*
 * Click handler that closes the owning UserAuthApplyInfoActivity by calling finish, returning to
 * the screen beneath it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ApplyInfoBackListener implements View.OnClickListener {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoBackListener(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
