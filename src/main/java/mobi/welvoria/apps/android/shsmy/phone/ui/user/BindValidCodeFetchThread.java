/*
 * Requests an SMS code for one mobile number on a worker thread and hands the result map back
 * through a Handler as message what 0, which BindValidCodeResultHandler turns into a toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class BindValidCodeFetchThread extends Thread {
    final UserBindValidCodeActivity activity;
    private final Handler handler;
    private final String mobile;

    BindValidCodeFetchThread(UserBindValidCodeActivity activity, String mobile, Handler handler) {
        this.activity = activity;
        this.mobile = mobile;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, Object> result = AccountService.getInstance().sendSmsCode(this.mobile);

        // 处理结果
        Message message = new Message();
        message.what = 0;
        message.obj = result;
        // The map may be null; it is forwarded as is, and the handler reports that case with its
        // own message.
        this.handler.sendMessage(message);
    }
}
