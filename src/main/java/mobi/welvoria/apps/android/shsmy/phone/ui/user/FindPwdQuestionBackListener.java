/*
 * Closes FindPwdByQuestionActivity on click without setting a result, so the caller gets
 * RESULT_CANCELED unless one was set earlier.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FindPwdQuestionBackListener implements View.OnClickListener {
	final FindPwdByQuestionActivity activity;

	FindPwdQuestionBackListener(FindPwdByQuestionActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
