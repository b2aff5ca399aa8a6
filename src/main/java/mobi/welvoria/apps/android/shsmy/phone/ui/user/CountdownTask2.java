/*
 * Timer tick for the password-recovery countdown: while isCounting is set, it posts message 2 to
 * the activity's handler once countdownSeconds whole seconds have passed since lastSendTime, and
 * message 1 before that. When the flag is clear it posts nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Message;

import java.util.Date;
import java.util.TimerTask;

final class CountdownTask2 extends TimerTask {

    final FindPwdByMobileActivity activity;

    private CountdownTask2(FindPwdByMobileActivity activity) {
        this.activity = activity;
    }
    
    CountdownTask2(FindPwdByMobileActivity activity, byte b){
        this(activity);
    }
    
    @Override
    public final void run() {
        if (activity.isCounting) {
            // Example: 30 seconds elapsed against 60 sends message 1.
            long n = (new Date().getTime() - FindPwdByMobileActivity.lastSendTime) / 1000;
            try {
                if (n >= activity.countdownSeconds) {
                    Message ms = new Message();
                    ms.what = 2;
                    activity.handler.sendMessage(ms);
                } else {
                    Message ms = new Message();
                    ms.what = 1;
                    activity.handler.sendMessage(ms);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
