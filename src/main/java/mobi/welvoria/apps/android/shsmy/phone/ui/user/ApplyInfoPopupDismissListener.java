/*
 * Click handler that closes whichever PopupWindow is currently stored in the activity's
 * popupWindow field by calling dismiss.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ApplyInfoPopupDismissListener implements View.OnClickListener {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoPopupDismissListener(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	public final void onClick(View v) {
			activity.popupWindow.dismiss();
	}
}
