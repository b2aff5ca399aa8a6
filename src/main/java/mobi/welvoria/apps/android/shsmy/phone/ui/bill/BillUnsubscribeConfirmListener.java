/*
 * Runs when the user confirms the unsubscribe dialog. It reaches the list screen through the
 * owning listener and passes the bill captured when the dialog was built to submitBill.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;

final class BillUnsubscribeConfirmListener implements DialogInterface.OnClickListener {
    final BillListUnsubscribeListener owner;
    private final BillInfo billInfo;
    BillUnsubscribeConfirmListener(BillListUnsubscribeListener owner, BillInfo billInfo) {
        this.owner = owner;
        this.billInfo = billInfo;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 调用解除订阅方法
        owner.activity.submitBill(billInfo);
    }
}
