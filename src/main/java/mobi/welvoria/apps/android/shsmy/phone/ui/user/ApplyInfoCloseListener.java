/*
 * Click handler that finishes the owning UserAuthApplyInfoActivity, closing the apply-info screen
 * without submitting anything.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ApplyInfoCloseListener implements View.OnClickListener {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoCloseListener(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
