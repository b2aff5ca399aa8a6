/*
 * Timer tick for the resend countdown: while the activity's counting flag is set, it disables the
 * time button on the UI thread. It then posts message 1 (still counting) or 2 (time is up) to the
 * activity's handler, based on seconds elapsed since the static lastSendTime.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Message;

import java.util.Date;
import java.util.TimerTask;

final class AuthCountdownTask extends TimerTask {
    private AuthCountdownTask(WechatMobileAuthActivity activity) {
        this.activity = activity;
    }

    AuthCountdownTask(WechatMobileAuthActivity activity, byte b) {
        this(activity);
    }

    final WechatMobileAuthActivity activity;

    @Override
    public final void run() {
        if (activity.counting) {
            // The button is a view, so it is changed on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.timeButton.setClickable(false);
                    activity.timeButton.setEnabled(false);
                }
            });
            // Whole seconds since the last send, truncated: 59,999 ms gives 59, so with
            // countdownSeconds at 60, message 2 is only sent from the 60th second on.
            long n = (new Date().getTime() - WechatMobileAuthActivity.lastSendTime) / 1000;
            try {
                if (n >= activity.countdownSeconds) {
                    Message ms = new Message();
                    ms.what = 2;
                    activity.handler.sendMessage(ms);
                } else {
                    Message ms1 = new Message();
                    ms1.what = 1;
                    activity.handler.sendMessage(ms1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
