/*
 * Receives a page of bills on the handler's looper and passes it to the list screen. Codes 100,
 * 200 and 300 are treated alike. Each one sets the activity's loading flag to true, then hands the
 * list, which may be null, and the code to onBillsLoaded so the screen can tell which request it
 * answers. Other codes are dropped.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;

final class BillListRefreshHandler extends Handler {
    final BillListActivity activity;
    BillListRefreshHandler(BillListActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        List<BillInfo> billInfos = null;
        if (msg.what == 100) {
            this.activity.loading = true;
            billInfos = (List<BillInfo>) msg.obj;
            this.activity.onBillsLoaded(billInfos, msg.what);
        } else if (msg.what == 200) {
            this.activity.loading = true;
            billInfos = (List<BillInfo>) msg.obj;
            this.activity.onBillsLoaded(billInfos, msg.what);
        } else if (msg.what == 300) {
            this.activity.loading = true;
            billInfos = (List<BillInfo>) msg.obj;
            this.activity.onBillsLoaded(billInfos, msg.what);
        }
    }
}
