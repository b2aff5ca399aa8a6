/*
 * Opens BarCodeActivity for the bill shown in BillDetail_DLActivity, passing the company name,
 * month, amount and barcode as extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

final class BarcodeClickListener implements View.OnClickListener {

	final BillDetail_DLActivity activity;

	BarcodeClickListener(BillDetail_DLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Nothing happens until the activity has loaded a detailInfo.
		if (activity.detailInfo != null) {
			String month = activity.detailInfo.getMonth();
			double money = activity.detailInfo.getAmount();
			String barCode = activity.detailInfo.getBarcode();

			// A null or empty barcode also skips the launch, so BarCodeActivity is never started
			// without one.
			if (barCode != null && barCode.length() > 0) {
				Intent intent = new Intent(activity, BarCodeActivity.class);
				intent.putExtra("companyName", activity.companyName);
				intent.putExtra("month", month);
				intent.putExtra("amount", money);
				intent.putExtra("barcode", barCode);

				activity.startActivity(intent);
			}
		}
	}
}
