/*
 * Closes FindPwdByPersonActivity on click. No result is set here, so the caller gets
 * RESULT_CANCELED unless the activity set one earlier.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FindPwdByPersonBackListener implements View.OnClickListener {
	final FindPwdByPersonActivity activity;

	FindPwdByPersonBackListener(FindPwdByPersonActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
