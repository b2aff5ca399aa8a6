/*
 * Click handler that dismisses the PopupWindow currently stored in the activity's popupWindow
 * field.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class RunningNoPopupCancelListener implements View.OnClickListener {
	final UserAuthByRunningNoActivity activity;

	 RunningNoPopupCancelListener(UserAuthByRunningNoActivity userAuthByRunningNoActivity) {
		this.activity = userAuthByRunningNoActivity;
	}

	public final void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
