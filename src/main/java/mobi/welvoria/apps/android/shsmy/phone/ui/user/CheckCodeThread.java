/*
 * Worker thread for the mobile password-recovery screen: calls AccountService.sendSmsCode with the
 * code it was built with, then posts the resulting map as message 0 to the handler passed in, so
 * the result is handled on that handler's thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class CheckCodeThread extends Thread {

    final FindPwdByMobileActivity activity;
    private final String code;
    private final Handler handler;

    CheckCodeThread(FindPwdByMobileActivity activity, String code, Handler handler) {
        this.activity = activity;
        this.code = code;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Map<String, Object> map = AccountService.getInstance().sendSmsCode(code);
        // 将获取数据的返回发送到handler
        Message msg = new Message();
        msg.what = 0;
        msg.obj = map;
        handler.sendMessage(msg);
    }
}
