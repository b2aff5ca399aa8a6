/*
 * Timer job that runs while activity.counting is set. It compares the seconds elapsed since
 * RegisterActivity.countdownDeadline with activity.secondsLeft, then posts code 2 to
 * activity.handler once time is up and code 1 otherwise. Posting the message keeps the button
 * changes on the handler's thread rather than the timer thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import java.util.Date;
import java.util.TimerTask;

final class CountdownTask extends TimerTask {

    final RegisterActivity activity;

   CountdownTask(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.counting) {
            long tmpCountdown = (new Date().getTime() - RegisterActivity.countdownDeadline)
                    / 1000;

            try {
                if (tmpCountdown >= activity.secondsLeft) {
                    Message msgLabel = new Message();
                    msgLabel.what = 2;
                    activity.handler.sendMessage(msgLabel);
                } else {
                    Message msgLabel = new Message();
                    msgLabel.what = 1;
                    activity.handler.sendMessage(msgLabel);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }
}
