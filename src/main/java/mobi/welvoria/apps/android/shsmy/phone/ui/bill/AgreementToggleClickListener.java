/*
 * Flips the agreement checkbox: the image and the activity's available flag change together. The
 * confirm layout is then enabled only while available is true and locked is false.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class AgreementToggleClickListener implements View.OnClickListener {
	final BillSubscribeActivity activity;

	AgreementToggleClickListener(BillSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.available == false) {
			activity.dealButton
					.setImageResource(R.drawable.img_bill_checked);
			activity.available = true;
		} else {
			activity.dealButton
					.setImageResource(R.drawable.img_bill_unchecked);
			activity.available = false;
		}
		// While a subscribe request is in flight, checking the box still leaves the button
		// disabled.
		activity.okLayout
				.setEnabled(!activity.locked && activity.available);
	}
}
