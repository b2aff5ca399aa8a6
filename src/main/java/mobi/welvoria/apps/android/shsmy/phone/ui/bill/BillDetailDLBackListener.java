/*
 * Back-button handler for the BillDetail_DLActivity detail screen: a tap only finishes that
 * activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class BillDetailDLBackListener implements View.OnClickListener {
    final BillDetail_DLActivity activity;

    BillDetailDLBackListener(BillDetail_DLActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
