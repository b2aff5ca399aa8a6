/*
 * Sets RESULT_OK and finishes FindPwdByPersonResultActivity, the same thing
 * FindPwdResultConfirmListener does.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.view.View;

final class FindPwdResultDoneListener implements android.view.View.OnClickListener {

	final FindPwdByPersonResultActivity activity;

	FindPwdResultDoneListener(FindPwdByPersonResultActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
