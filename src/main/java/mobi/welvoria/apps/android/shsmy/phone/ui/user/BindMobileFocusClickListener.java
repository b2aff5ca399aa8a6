/*
 * Moves input focus to the mobile number field when clicked, calling requestFocus first and then
 * marking the field focusable.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class BindMobileFocusClickListener implements View.OnClickListener {
	final UserBindMobileActivity activity;

	BindMobileFocusClickListener(UserBindMobileActivity outer) { activity = outer;}

	@Override
	public void onClick(View view) {
		activity.mobileEdit.requestFocus();
		activity.mobileEdit.setFocusable(true);
	}
}
