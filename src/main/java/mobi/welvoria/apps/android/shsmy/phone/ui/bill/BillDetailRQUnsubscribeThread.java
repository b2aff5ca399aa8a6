/*
 * Runs the unsubscribe request for BillDetail_RQActivity off the main thread. run calls
 * BillingService.unsubscribeBill with type and accountNo and sends the returned map as message
 * what 0 to the supplied Handler, which handles the outcome on its own looper.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillDetailRQUnsubscribeThread extends Thread {
	final BillDetail_RQActivity activity;
	private final String type;
    private final String accountNo;
    private final Handler resultHandler;

    BillDetailRQUnsubscribeThread(BillDetail_RQActivity activity, String type, String accountNo, Handler handler) {
        this.activity = activity;
        this.type = type;
        this.accountNo = accountNo;
        this.resultHandler = handler;
    }

    public final void run() {
        Map<String, Object> unSubscribeRet = BillingService.getInstance().unsubscribeBill(this.type, this.accountNo);
        Message msgObj = new Message();
        msgObj.what = 0;
        msgObj.obj = unSubscribeRet;
        this.resultHandler.sendMessage(msgObj);
    }
}
