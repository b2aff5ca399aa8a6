/*
 * Performs the unsubscribe call for BillDetail_DLActivity on a background thread. run passes type
 * and accountNo to BillingService.unsubscribeBill and sends the returned map as message what 0 to
 * the supplied Handler, which handles the outcome on its own looper.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillDetailDLUnsubscribeThread extends Thread {
    final BillDetail_DLActivity activity;
    private final String type;
    private final String accountNo;
    private final Handler resultHandler;

    BillDetailDLUnsubscribeThread(BillDetail_DLActivity activity, String type, String accountNo, Handler resultHandler) {
        this.activity = activity;
        this.type = type;
        this.accountNo = accountNo;
        this.resultHandler = resultHandler;
    }

    public final void run() {
        Map<String, Object> returnObject = BillingService.getInstance().unsubscribeBill(this.type, this.accountNo);
        Message msgObj = new Message();
        msgObj.what = 0;
        msgObj.obj = returnObject;
        this.resultHandler.sendMessage(msgObj);
    }
}
