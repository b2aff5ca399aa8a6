/*
 * Click handler that resubmits the values already stored on the activity without rerunning
 * ApplyInfoSubmitListener's input checks.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ApplyInfoRetrySubmitListener implements View.OnClickListener {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoRetrySubmitListener(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	public final void onClick(View v) {
        // The order must match the indexes ApplyInfoSubmitTask reads: name, ID, username, image
        // path.
        String[] array = {activity.realName, activity.idCard, activity.username, activity.imageUrl};
        new ApplyInfoSubmitTask(activity).execute(array);
	}
}
