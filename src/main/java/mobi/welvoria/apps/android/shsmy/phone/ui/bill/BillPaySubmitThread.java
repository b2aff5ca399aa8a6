/*
 * Sends the payment callback for one bill on a worker thread. It posts the service's result map,
 * which may be null, to the handler as code 0, the code BillPayResultHandler acts on. All inputs
 * are fixed at construction, so the request uses the values that were current when the thread was
 * created.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillPaySubmitThread extends Thread {
    final BillPayActivity activity;
    private final String account;
    private final String companyId;
    private final String billId;
    private final String payType;
    private final Handler handler;
    BillPaySubmitThread(BillPayActivity activity, String account, String companyId,
            String billId, String payType, Handler handler) {
        super();
        this.activity = activity;
        this.account = account;
        this.companyId = companyId;
        this.billId = billId;
        this.payType = payType;
        this.handler = handler;
    }
    @Override
    public final void run() {
        Map<String, Object> map = BillingService.getInstance()
                .syncCallback(this.account,this.companyId, this.billId, this.payType);

        Message msg = new Message();
        msg.what = 0;
        msg.obj = map;
        this.handler.sendMessage(msg);
    }
}
