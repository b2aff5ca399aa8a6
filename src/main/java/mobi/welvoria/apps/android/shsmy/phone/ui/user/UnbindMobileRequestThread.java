/*
 * Runs the unbind request off the calling thread: it calls AccountService.unbindPlatform with the
 * activity's username and the mobile passed in, then posts the result map to the given handler in
 * a message with what 0, the code UnbindMobileResultHandler reads.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class UnbindMobileRequestThread extends Thread {
    final UserUnBindMobileActivity activity;
    private final String mobile;
    private final Handler handler;

    UnbindMobileRequestThread(final UserUnBindMobileActivity activity, final String mobile, final Handler handler) {
        this.activity = activity;
        this.mobile = mobile;
        this.handler = handler;
    }

    @Override
    public final void run() {

        final Map<String, Object> result =
                AccountService.getInstance().unbindPlatform(activity.username, mobile);
        final Message msg = new Message();
        msg.what = 0;
        msg.obj = result;

        this.handler.sendMessage(msg);
    }
}
