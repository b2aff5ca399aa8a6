/*
 * Click handler that dismisses the activity's popupWindow field, which ApplyInfoPopupShowListener
 * replaces with a new window on each show.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ApplyInfoPopupCloseListener implements View.OnClickListener {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoPopupCloseListener(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	public final void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
