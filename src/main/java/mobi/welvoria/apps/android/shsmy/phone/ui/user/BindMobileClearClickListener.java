/*
 * Clears the mobile number field when the clear control is clicked, by replacing its text with an
 * empty string.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class BindMobileClearClickListener implements View.OnClickListener {
	final UserBindMobileActivity activity;

	BindMobileClearClickListener(UserBindMobileActivity outer) { activity = outer;}

	@Override
	public void onClick(View view) {
		activity.mobileEdit.setText("");
	}
}
