/*
 * Opens BarCodeActivity for the bill detail that BillDetail_SFActivity currently holds. The
 * company name, billing month, amount and barcode go to it as intent extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

final class BarCodeClickListener implements View.OnClickListener {

	final BillDetail_SFActivity activity;
	
	BarCodeClickListener( BillDetail_SFActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick( View v ) {
		if ( activity.detailInfo != null ) {
			String month = activity.detailInfo.getMonth(); // 账期
			double amount = activity.detailInfo.getAmount(); // 账单金额
			String barcode = activity.detailInfo.getBarcode(); // 交易流水号
			// A tap does nothing if no detail has loaded yet, or if the loaded detail has a null
			// or empty barcode.
			if ( barcode != null && barcode.length() > 0 ) {
				Intent i = new Intent(activity, BarCodeActivity.class);
				i.putExtra("companyName", activity.company);
				i.putExtra("month", month);
				i.putExtra("amount", amount);
				i.putExtra("barcode", barcode);
				activity.startActivity(i);
			}
		}
	}
}
