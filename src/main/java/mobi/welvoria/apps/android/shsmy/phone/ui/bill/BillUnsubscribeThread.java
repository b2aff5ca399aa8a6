/*
 * Sends the unsubscribe request for one bill on a worker thread, using that bill's account and
 * bill ID. It posts the result map, which may be null, to the handler as code 0 for
 * BillListUnsubscribeHandler to report.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillUnsubscribeThread extends Thread {
    final BillListActivity activity;
    private final BillInfo billInfo;
    private final Handler handler;
    BillUnsubscribeThread(BillListActivity activity, BillInfo billInfo, Handler handler) {
        super();
        this.activity = activity;
        this.billInfo = billInfo;
        this.handler = handler;
    }
    @Override
    public final void run() {
        Map<String, Object> map = BillingService.getInstance().unsubscribeBill(this.billInfo.getAccount(),this.billInfo.getBillId());// 调用解除订阅的服务，调用解除订阅接口
        Message msg = new Message();
        msg.what = 0;
        msg.obj = map;
        this.handler.sendMessage(msg);
    }
}
