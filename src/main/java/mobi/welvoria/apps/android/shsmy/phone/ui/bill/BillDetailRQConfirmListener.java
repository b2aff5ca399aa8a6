/*
 * Positive-button handler for the unsubscribe confirmation: pressing it calls
 * BillDetail_RQActivity.unsubscribeBill with the parent listener's activity and that activity's
 * current account and billId.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class BillDetailRQConfirmListener implements DialogInterface.OnClickListener {
    final BillDetailRQUnsubscribeListener parent;

    BillDetailRQConfirmListener(BillDetailRQUnsubscribeListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        BillDetail_RQActivity.unsubscribeBill(this.parent.activity, this.parent.activity.account, this.parent.activity.billId);
    }
}
