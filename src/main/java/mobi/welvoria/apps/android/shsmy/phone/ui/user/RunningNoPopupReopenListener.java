/*
 * Click handler that builds a new full-screen PopupWindow from the activity's popView and shows it
 * again, replacing the stored window.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

final class RunningNoPopupReopenListener implements View.OnClickListener {
	final UserAuthByRunningNoActivity activity;

	 RunningNoPopupReopenListener(UserAuthByRunningNoActivity userAuthByRunningNoActivity) {
		this.activity = userAuthByRunningNoActivity;
	}

	public final void onClick(View v) {
		activity.popupWindow = new PopupWindow(activity.popView, android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// 点击其他地方消失
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.setFocusable(true);
		// Anchored to the window holding userAuthLayout, at the left edge with no offset.
		activity.popupWindow.showAtLocation(activity.userAuthLayout, Gravity.LEFT, 0, 0);
	}
}
