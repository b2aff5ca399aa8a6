package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;

/**
 * Runs on the given looper and passes the result of the bill query to the activity.
 */
final class BillItemHandler extends Handler {
    final BillItemActivity activity;
    BillItemHandler(BillItemActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            // The object may be null if the query returned nothing; showBills receives it as it
            // is.
            BillInfo billInfo = (BillInfo) msg.obj;// 账单对象
            BillItemActivity.showBills(activity, billInfo);
        }
    }
}
