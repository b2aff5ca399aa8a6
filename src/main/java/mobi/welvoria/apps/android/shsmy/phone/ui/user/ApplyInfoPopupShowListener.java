/*
 * Click handler that builds a new full-screen PopupWindow around the activity's example view and
 * shows it over the apply-info layout.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

final class ApplyInfoPopupShowListener implements View.OnClickListener {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoPopupShowListener(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	public final void onClick(View v) {
		// 创建 PopupWindow 对象
		activity.popupWindow = new PopupWindow(activity.examplePopView, android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// 点击其他地方消失
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.setFocusable(true);
		// Gravity.LEFT with zero offsets places the popup at the left edge of the window that
		// holds applyInfoLayout, which serves only as the anchor.
		activity.popupWindow.showAtLocation(activity.applyInfoLayout, Gravity.LEFT, 0, 0);
	}
}
