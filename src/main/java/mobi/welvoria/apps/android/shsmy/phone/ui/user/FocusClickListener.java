/*
 * Click listener that moves input focus to the validation-code field, requesting focus before
 * marking the field focusable.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class FocusClickListener implements View.OnClickListener {
	final UserFillValidCodeActivity activity;

	FocusClickListener(UserFillValidCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.checkCodeEdit.requestFocus();
		this.activity.checkCodeEdit.setFocusable(true);
	}
}
