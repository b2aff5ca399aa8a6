/*
 * Fetches one month's bill detail for BillDetail_DLActivity off the main thread. run reads the
 * activity's account and companyId when it executes, not when the thread is built, asks
 * BillingService for the detail of queryMonth, and sends the result as message what 0 to the given
 * Handler, which does the display work on its own looper.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillDetail_DF_Info;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillDetailDLFetchThread extends Thread {
    final BillDetail_DLActivity activity;
    private final String queryMonth;
    private final Handler resultHandler;

    BillDetailDLFetchThread(BillDetail_DLActivity activity, String queryMonth, Handler resultHandler) {
        this.activity = activity;
        this.queryMonth = queryMonth;
        this.resultHandler = resultHandler;
    }

    public final void run() {
        String customCode = "";
        String userCode = this.activity.account;
        String unitCode = this.activity.companyId;
        String dateStr = this.queryMonth;
        BillDetail_DF_Info ret = BillingService.getInstance().getDfBillDetail(customCode, userCode, unitCode, "", dateStr);
        Message msgObj = new Message();
        msgObj.what = 0;
        msgObj.obj = ret;
        this.resultHandler.sendMessage(msgObj);
    }
}
