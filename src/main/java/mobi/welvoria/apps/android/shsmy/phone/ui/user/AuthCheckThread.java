/*
 * Runs AccountService.sendSmsCode for the given code off the UI thread, then posts the returned
 * map unchanged to the supplied handler as message 0, where the handler's thread reads it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class AuthCheckThread extends Thread {
    private final String code;
    private final Handler handler;
    final WechatMobileAuthActivity activity;

    AuthCheckThread(WechatMobileAuthActivity activity, String code,
            Handler handler) {
        this.activity = activity;
        this.code = code;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Blocks only this worker thread until the service returns.
        Map<String, Object> map = AccountService.getInstance().sendSmsCode(code);

        // 将获取数据的返回发送到handler
        Message msg = new Message();
        msg.what = 0;
        msg.obj = map;
        handler.sendMessage(msg);
    }
}
