/*
 * Loads the previous month's bill using the raw month string that the handler stored as the
 * previous-month button's tag, not the shortened label shown on the button.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class PrevMonthClickListener implements View.OnClickListener {

	final BillDetail_SFActivity activity;
	
	PrevMonthClickListener( BillDetail_SFActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick( View v ) {
		String month = activity.preMonthButton.getTag().toString();
		activity.loadBill(month);
	}
}
