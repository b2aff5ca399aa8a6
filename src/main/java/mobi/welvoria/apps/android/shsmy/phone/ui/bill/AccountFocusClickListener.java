/*
 * Click listener that moves focus to the activity's account input. requestFocus has effect only if
 * the field is already focusable when it is called.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class AccountFocusClickListener implements View.OnClickListener {
	final BillSubscribeActivity activity;

	AccountFocusClickListener(BillSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.accountInput.requestFocus();
		activity.accountInput.setFocusable(true);
	}
}
