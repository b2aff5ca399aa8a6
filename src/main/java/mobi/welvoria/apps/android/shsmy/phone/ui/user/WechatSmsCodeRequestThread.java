/*
 * Calls AccountService.validateSmsCode off the calling thread with the activity's stored
 * mobileNumber first and the constructor's mobile argument second, then posts the result map to
 * the given handler in a message with what 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class WechatSmsCodeRequestThread extends Thread {
    final WechatMobileAuthActivity activity;
    private final String mobile;
    private final Handler handler;

    WechatSmsCodeRequestThread(final WechatMobileAuthActivity activity, final String mobile, final Handler handler) {
        this.activity = activity;
        this.mobile = mobile;
        this.handler = handler;
    }

    @Override
    public final void run() {

        final Map<String, Object> result =
                AccountService.getInstance().validateSmsCode(activity.mobileNumber, mobile);
        final Message msg = new Message();
        msg.what = 0;
        msg.obj = result;

        this.handler.sendMessage(msg);
    }
}
