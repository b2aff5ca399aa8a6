/*
 * Queries one bill on a worker thread, using the item screen's account, company ID and type fields
 * as they stand when run starts. It posts the BillInfo, which may be null, to the handler as code
 * 0, the code BillItemHandler passes to showBills.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillItemLoadThread extends Thread {
    final BillItemActivity activity;
    private final Handler handler;
    BillItemLoadThread(BillItemActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }
    @Override
    public final void run() {
        BillInfo billInfo = BillingService.getInstance().searchBill(this.activity.account, this.activity.companyId, this.activity.type);// 调用查询账单的服务，调用查询接口
        Message msg = new Message();
        msg.what = 0;
        msg.obj = billInfo;
        handler.sendMessage(msg);
    }
}
