/*
 * Looks up on a worker thread whether a mobile number is already bound, then posts the result map
 * as what 0 to the given handler, the code ChangeMobileCheckHandler reads. A null result is
 * forwarded unchanged, and the handler shows the server-error toast for it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class ChangeMobileCheckThread extends Thread {
    final UserChangeMobileActivity activity;
    private final Handler handler;
    private final String mobile;

    ChangeMobileCheckThread(UserChangeMobileActivity activity, String mobile, Handler handler) {
        this.activity = activity;
        this.mobile = mobile;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, Object> result = AccountService.getInstance().getMobileStatus(this.mobile);

        // 处理结果
        Message message = new Message();
        message.what = 0;
        message.obj = result;
        this.handler.sendMessage(message);
    }
}
