/*
 * Opens the bill detail screen that matches the item screen's type code and passes along the
 * identifiers that screen holds. Codes 1, 2 and 3 each pick a different detail activity. Any other
 * code leaves the intent null, so the click does nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

final class BillDetailOpenListener implements View.OnClickListener {
    final BillItemActivity activity;
    BillDetailOpenListener(BillItemActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = null;

        if (this.activity.type.equalsIgnoreCase("3")) {
            intent = new Intent(this.activity,
                    BillDetail_DLActivity.class);
        }

        if (this.activity.type.equalsIgnoreCase("1")) {
            intent = new Intent(this.activity,
                    BillDetail_SFActivity.class);
        }

        if (this.activity.type.equalsIgnoreCase("2")) {
            intent = new Intent(this.activity,
                    BillDetail_RQActivity.class);
        }

        if (intent != null) {
            // The detailId and month values are the ones BillItemTagListener last copied from a
            // tapped row.
            intent.putExtra("account", this.activity.account);
            intent.putExtra("companyId", this.activity.companyId);
            intent.putExtra("type", this.activity.type);
            intent.putExtra("month", this.activity.month);
            intent.putExtra("billId", this.activity.billId);
            intent.putExtra("detailId", this.activity.detailId);
            // The detail screen's result comes back to the item screen under request code 100.
            this.activity.startActivityForResult(intent,
                    100);
        }
    }
}
