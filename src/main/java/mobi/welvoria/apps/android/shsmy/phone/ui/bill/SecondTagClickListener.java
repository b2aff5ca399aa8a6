/*
 * Loads the bill detail for the month stored as the next-month button's tag; a null tag would
 * throw on toString.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class SecondTagClickListener implements View.OnClickListener {

	final BillDetail_DLActivity activity;

	SecondTagClickListener(BillDetail_DLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String month = activity.nextMonthButton.getTag().toString();
		activity.loadDetail(month);
	}
}
