/*
 * Click listener that moves focus to the activity's mobile number input, the phone counterpart of
 * AccountFocusClickListener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class PhoneFocusClickListener implements View.OnClickListener {
	final BillSubscribeActivity activity;

	PhoneFocusClickListener(BillSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.mobileInput.requestFocus();
		activity.mobileInput.setFocusable(true);
	}
}
