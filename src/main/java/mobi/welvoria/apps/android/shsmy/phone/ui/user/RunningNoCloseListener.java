/*
 * Click handler that finishes the owning UserAuthByRunningNoActivity, closing the serial number
 * authentication screen.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class RunningNoCloseListener implements View.OnClickListener {
	final UserAuthByRunningNoActivity activity;

	 RunningNoCloseListener(UserAuthByRunningNoActivity userAuthByRunningNoActivity) {
		this.activity = userAuthByRunningNoActivity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
