/*
 * Moves input focus to the account field of BillConfirmActivity when its view is clicked, then
 * marks the field focusable.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class FocusFieldListener implements View.OnClickListener {

	final BillConfirmActivity activity;

	FocusFieldListener(BillConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.accountEdit.requestFocus();
		activity.accountEdit.setFocusable(true);
	}
}
