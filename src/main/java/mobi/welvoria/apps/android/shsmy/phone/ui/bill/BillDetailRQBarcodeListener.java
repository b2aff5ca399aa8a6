/*
 * Opens BarCodeActivity for the bill currently loaded in BillDetail_RQActivity, passing
 * companyName, month, amount and barcode as intent extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

final class BillDetailRQBarcodeListener implements View.OnClickListener {
    final BillDetail_RQActivity activity;

    BillDetailRQBarcodeListener(BillDetail_RQActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Nothing happens before a detail has been loaded, or when the detail has a null or empty
        // barcode; the tap is then silently ignored.
        if (this.activity.detail != null) {
            String month = this.activity.detail.getMonth();
            double amount = this.activity.detail.getAmount();
            String barCode = this.activity.detail.getBarcode();
            if (barCode != null) {
                if (barCode.length() > 0) {
                    Intent intent = new Intent(this.activity, BarCodeActivity.class);
                    intent.putExtra("companyName", this.activity.companyName);
                    intent.putExtra("month", month);
                    // amount is sent as a double extra, so the receiving screen has to read it
                    // with getDoubleExtra.
                    intent.putExtra("amount", amount);
                    intent.putExtra("barcode", barCode);
                    this.activity.startActivity(intent);
                }
            }
        }

    }
}
