/*
 * Handles the direct-login button of the bound-phone dialog. FindUsernameActivity ends with
 * RESULT_OK and no data, which returns to the screen that started it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.content.DialogInterface;

final class DirectLoginClickListener implements DialogInterface.OnClickListener {

	final FindUsernameTask task;

	DirectLoginClickListener(FindUsernameTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.activity.setResult(Activity.RESULT_OK);
		task.activity.finish();
	}
}
