/*
 * Loads the bill detail for the month stored as the previous-month button's tag; that tag must be
 * set before a click, because toString is called on it directly.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class FirstTagClickListener implements View.OnClickListener {

	final BillDetail_DLActivity activity;

	FirstTagClickListener(BillDetail_DLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String month = activity.preMonthButton.getTag().toString();
		activity.loadDetail(month);
	}
}
