/*
 * Click listener that empties the checkCodeEdit field of the validation-code activity by setting
 * its text to an empty string.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
	final UserFillValidCodeActivity activity;

	ClearTextClickListener(UserFillValidCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.checkCodeEdit.setText("");
	}
}
