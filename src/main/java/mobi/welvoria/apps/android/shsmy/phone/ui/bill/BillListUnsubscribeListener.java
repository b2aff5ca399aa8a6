/*
 * Asks the user to confirm unsubscribing from the bill in the tapped row, whose view tag must be a
 * BillInfo. Confirming hands that bill to BillUnsubscribeConfirmListener, which calls submitBill
 * on the list screen, while cancelling only closes the dialog. Any exception thrown while building
 * or showing the dialog is caught and dropped.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.AlertDialog;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;

final class BillListUnsubscribeListener implements View.OnClickListener {
    final BillListActivity activity;
    BillListUnsubscribeListener(BillListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {// 获取要解除订阅的账单对象BillInfo
        BillInfo billInfo = (BillInfo) v.getTag();
        try {// 创建一个对话框，提示用户是否确定取消缴费提醒
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("退订确认")
                    .setMessage("取消订阅该电子账单将不能获取账单明细和缴费提醒, 您确定取消订阅该电子账单吗？")
                    .setPositiveButton("退订",
                            new BillUnsubscribeConfirmListener(this, billInfo))
                    .setNegativeButton("取消",
                            new BillUnsubscribeCancelListener(this))
                    .create();
            alertDialog.show();// 显示退订缴费对话框
        } catch (Exception ex) {
        }
    }
}
