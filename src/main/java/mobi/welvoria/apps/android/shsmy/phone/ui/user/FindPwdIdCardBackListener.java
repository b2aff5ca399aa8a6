/*
 * Closes FindPwdIdCardInfoActivity on click without setting a result, so the caller gets
 * RESULT_CANCELED unless one was set earlier.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FindPwdIdCardBackListener implements View.OnClickListener {
	final FindPwdIdCardInfoActivity activity;

	FindPwdIdCardBackListener(FindPwdIdCardInfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
