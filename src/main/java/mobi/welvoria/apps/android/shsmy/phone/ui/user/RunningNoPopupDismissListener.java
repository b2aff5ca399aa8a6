/*
 * Click handler that closes the activity's popup; the field is replaced whenever a show or reopen
 * listener runs.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class RunningNoPopupDismissListener implements View.OnClickListener {
	final UserAuthByRunningNoActivity activity;

	 RunningNoPopupDismissListener(UserAuthByRunningNoActivity userAuthByRunningNoActivity) {
		this.activity = userAuthByRunningNoActivity;
	}

	public final void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
