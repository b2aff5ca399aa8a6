/*
 * Click handler that dismisses the examplePopupWindow held by ApplyInfoActivity, a different
 * activity from most listeners here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ApplyInfoPopupCancelListener implements View.OnClickListener {
	final ApplyInfoActivity activity;

	 ApplyInfoPopupCancelListener(ApplyInfoActivity applyInfoActivity) {
		this.activity = applyInfoActivity;
	}

	public final void onClick(View v) {
		activity.examplePopupWindow.dismiss();
	}
}
