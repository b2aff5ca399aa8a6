/*
 * Closes FindPwdByPersonResultActivity after setting RESULT_OK, so the activity that started it
 * for a result receives success.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.view.View;

final class FindPwdResultConfirmListener implements android.view.View.OnClickListener {
	final FindPwdByPersonResultActivity activity;

	FindPwdResultConfirmListener(FindPwdByPersonResultActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
