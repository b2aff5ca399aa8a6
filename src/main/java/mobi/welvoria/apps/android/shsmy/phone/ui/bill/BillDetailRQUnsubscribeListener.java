/*
 * Unsubscribe button handler for BillDetail_RQActivity. It shows a confirmation dialog whose 退订
 * button runs BillDetailRQConfirmListener and whose 取消 button runs BillDetailRQCancelListener.
 * Errors while building the dialog are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.view.View;

final class BillDetailRQUnsubscribeListener implements View.OnClickListener {
    final BillDetail_RQActivity activity;

    BillDetailRQUnsubscribeListener(BillDetail_RQActivity activity) {
       this.activity = activity;
    }

    public final void onClick(View v) {
        try {
            new AlertDialog.Builder(this.activity).setTitle("退订确认").setMessage("取消订阅该电子账单将不能获取账单明细和缴费提醒, 您确定取消订阅该电子账单吗？").
            		setPositiveButton("退订", new BillDetailRQConfirmListener(this)).setNegativeButton("取消", new BillDetailRQCancelListener(this)).create().show();
        } catch (Exception e) {
        }
    }
}
