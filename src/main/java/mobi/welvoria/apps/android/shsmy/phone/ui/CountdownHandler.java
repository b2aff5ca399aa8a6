/*
 * Updates the verify-code button on the thread this handler is bound to, using messages from
 * SendCodeClickListener and CountdownTask. Each case compares the whole seconds elapsed since
 * RegisterActivity.countdownDeadline with activity.secondsLeft. Code 0 starts or refreshes the
 * countdown and disables the button, code 1 refreshes only the remaining-seconds label, and code 2
 * ends counting and restores the button.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import java.util.Date;

final class CountdownHandler extends Handler {

    final RegisterActivity activity;

   CountdownHandler(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            // Integer division truncates: if secondsLeft were 60 and the stamp lay 15,400 ms back,
            // elapsed is 15 and the label reads 45.
            long tmpCountdown = (new Date().getTime() - RegisterActivity.countdownDeadline)
                    / 1000;
            if (tmpCountdown >= activity.secondsLeft) {
                activity.getVerifyCodeButton.setText("获取验证码");
                activity.getVerifyCodeButton.setEnabled(true);
                activity.getVerifyCodeButton.setTextColor(Color.BLACK);
            } else {
                long countdownTmp = activity.secondsLeft - tmpCountdown;
                activity.getVerifyCodeButton.setText("获取验证码 " + String.valueOf(countdownTmp));
                activity.getVerifyCodeButton.setEnabled(false);
                // The button stays disabled, so no new code can be requested until the remaining
                // seconds run out.
                activity.getVerifyCodeButton.setTextColor(-6250336);
            }
        } else if (msg.what == 1) {

            long tmpCountdown = (new Date().getTime() - RegisterActivity.countdownDeadline)
                    / 1000;
            try {
                if (tmpCountdown >= activity.secondsLeft) {
                    activity.getVerifyCodeButton.setText("获取验证码");
                    activity.getVerifyCodeButton.setEnabled(true);
                    activity.getVerifyCodeButton.setTextColor(Color.BLACK);
                } else {
                    long countdownTmp = activity.secondsLeft - tmpCountdown;
                    activity.getVerifyCodeButton.setText("获取验证码 "
                            + String.valueOf(countdownTmp));
                }

            } catch (Exception e) {
            }

        } else if (msg.what == 2) {
            // Clearing counting makes later CountdownTask runs do nothing and lets the next send
            // tap schedule the timer again.
            activity.counting = false;
            try {
                activity.getVerifyCodeButton.setText("获取验证码");
                activity.getVerifyCodeButton.setEnabled(true);
                activity.getVerifyCodeButton.setTextColor(Color.BLACK);
            } catch (Exception e) {
            }

        }

    }
}
