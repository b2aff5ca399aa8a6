/*
 * Timer tick for the resend countdown: while activity.counting is set, it measures seconds since
 * the static lastSendTime and posts what 1 to keep counting or what 2 once countdownSeconds is
 * reached.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Message;

import java.util.Date;
import java.util.TimerTask;

final class BindValidCodeTimerTask extends TimerTask {
    final UserBindValidCodeActivity activity;

    private BindValidCodeTimerTask(UserBindValidCodeActivity activity) {
        this.activity = activity;
    }

    BindValidCodeTimerTask(UserBindValidCodeActivity activity, byte b) {
        this(activity);
    }

    @Override
    public void run() {
        if (this.activity.counting) {
            long nowTime = new Date().getTime();
            // Integer division truncates; for example, a send 59,900 ms ago gives 59, so with
            // countdownSeconds at 60 this tick still posts what 1.
            long curTime = (nowTime - UserBindValidCodeActivity.lastSendTime) / 1000;
            try {
                if (curTime >= this.activity.countdownSeconds) {
                    Message msg = new Message();
                    msg.what = 2;
                    this.activity.handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    this.activity.handler.sendMessage(msg);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
