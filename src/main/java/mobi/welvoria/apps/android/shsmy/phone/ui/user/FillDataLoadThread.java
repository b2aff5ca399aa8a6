/*
 * Pairs with FillDataLoadHandler, which reads the what 0 message; the map is forwarded even when
 * getProfile returns null, leaving the handler to report that case.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/**
 * Loads the user's profile off the UI thread and posts the map under what 0.
 */
final class FillDataLoadThread extends Thread {
    final UserFillDataActivity activity;
    private final Handler handler;

    FillDataLoadThread(UserFillDataActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // getProfile takes no arguments, so nothing in this thread selects which account's profile
        // is loaded.
        Map<String, Object> result = AccountService.getInstance().getProfile();

        // 处理结果
        Message message = new Message();
        message.what = 0;
        message.obj = result;
        this.handler.sendMessage(message);
    }
}
