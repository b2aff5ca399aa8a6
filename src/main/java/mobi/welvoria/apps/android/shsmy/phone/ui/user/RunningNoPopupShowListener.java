/*
 * Click handler that creates a full-screen PopupWindow around the activity's popView and displays
 * it over the authentication layout.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

final class RunningNoPopupShowListener implements View.OnClickListener {
	final UserAuthByRunningNoActivity activity;

	 RunningNoPopupShowListener(UserAuthByRunningNoActivity userAuthByRunningNoActivity) {
		this.activity = userAuthByRunningNoActivity;
	}

	public final void onClick(View v) {
		// 创建 PopupWindow 对象
		activity.popupWindow = new PopupWindow(activity.popView, android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// 点击其他地方消失
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.setFocusable(true);
		// Gravity.LEFT with zero offsets pins the popup to the left edge; userAuthLayout only
		// identifies the window to attach to.
		activity.popupWindow.showAtLocation(activity.userAuthLayout, Gravity.LEFT, 0, 0);
	}
}
