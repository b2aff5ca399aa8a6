/*
 * Click handler that empties the activity's real-name input field; TextView treats a null argument
 * to setText as empty text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ApplyInfoClearNameListener implements View.OnClickListener {
	final UserAuthApplyInfoActivity activity;

	 ApplyInfoClearNameListener(UserAuthApplyInfoActivity userAuthApplyInfoActivity) {
		this.activity = userAuthApplyInfoActivity;
	}

	public final void onClick(View v) {
		activity.realNameInput.setText(null);
	}
}
