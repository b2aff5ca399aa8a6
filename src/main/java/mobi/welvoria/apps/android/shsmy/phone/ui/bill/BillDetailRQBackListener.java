/*
 * Back-button handler for the BillDetail_RQActivity screen; a tap finishes that activity without
 * setting a result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class BillDetailRQBackListener implements View.OnClickListener {
    final BillDetail_RQActivity activity;

    BillDetailRQBackListener(BillDetail_RQActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
