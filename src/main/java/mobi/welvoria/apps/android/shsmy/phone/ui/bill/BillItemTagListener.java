/*
 * Records which bill row was tapped. The view's tag must be a BillInfo, and its detail ID and
 * month are copied onto the item screen for BillDetailOpenListener to send.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;

final class BillItemTagListener implements View.OnClickListener {
    final BillItemActivity activity;
    BillItemTagListener(BillItemActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        BillInfo checkedInfo = (BillInfo) v.getTag();
        this.activity.detailId = checkedInfo.getDetailId();
        this.activity.month = checkedInfo.getMonth();
    }
}
