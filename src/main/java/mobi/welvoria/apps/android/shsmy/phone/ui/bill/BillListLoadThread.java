/*
 * Fetches one page of the bill list on a worker thread and posts it to the handler under the
 * caller's what code. The activity's pageNumber is read when run starts, so a page reset made
 * before then applies to this request.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillListLoadThread extends Thread {
    final BillListActivity activity;
    private final int what;
    private final Handler handler;
    BillListLoadThread(BillListActivity activity, int what, Handler handler) {
        super();
        this.activity = activity;
        this.what = what;
        this.handler = handler;
    }
    @Override
    public final void run() {
        List<BillInfo> billInfos = BillingService.getInstance().getBillList(this.activity.pageNumber);// 获取账单列表
        Message msg = new Message();
        // BillListRefreshHandler acts only on codes 100, 200 and 300; any other code is dropped
        // there.
        msg.what = this.what;
        msg.obj = billInfos;
        this.handler.sendMessage(msg);
    }
}
