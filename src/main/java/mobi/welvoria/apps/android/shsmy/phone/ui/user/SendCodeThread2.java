/*
 * Worker thread that calls AccountService.validateSmsCode with the activity's mobile number and
 * the given code, then posts the returned map as message 0 to the supplied handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class SendCodeThread2 extends Thread {

    final FindPwdByMobileActivity activity;
    private final String code;
    private final Handler handler;

    SendCodeThread2(FindPwdByMobileActivity activity, String code, Handler handler) {
        this.activity = activity;
        this.code = code;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // activity.mobile is read on this worker thread when run() starts, not when the thread is
        // built.
        Map<String, Object> map = AccountService.getInstance().validateSmsCode(activity.mobile, code);

        // 将获取数据的返回发送到handler
        Message msg = new Message();
        msg.what = 0;
        msg.obj = map;
        handler.sendMessage(msg);
    }
}
