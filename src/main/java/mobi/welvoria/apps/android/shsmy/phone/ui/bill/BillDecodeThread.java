/*
 * Runs the decode request for one account off the UI thread. It hands the resulting map, which may
 * be null, to the given handler as message code 0, the only code BillListDecodeHandler acts on.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class BillDecodeThread extends Thread {
    final BillListActivity activity;
    private final String account;
    private final Handler handler;
    BillDecodeThread(BillListActivity activity, String account, Handler handler) {
        super();
        this.activity = activity;
        this.account = account;
        this.handler = handler;
    }
    @Override
    public final void run() {
        Map<String, Object> map = BillingService.getInstance().scanBill(this.account);// 调用解码服务，从服务器获取解码结果
        Message msg = new Message();
        msg.what = 0;
        msg.obj = map;
        this.handler.sendMessage(msg);
    }
}
