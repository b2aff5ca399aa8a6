/*
 * Drives the resend button of the mobile password-recovery screen from messages: 0 renders the
 * full button state, 1 applies a countdown tick, and 2 ends the countdown. Each state comes from
 * the seconds elapsed since the static lastSendTime, measured against the activity's
 * countdownSeconds. That keeps the button's text, enabled flag and colour in step with the timer
 * that posts these messages.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Date;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class CodeCountdownHandler extends Handler {

    final FindPwdByMobileActivity activity;

    /**
     * Built without a Looper, so it is bound to the Looper of the thread that constructs it.
     */
    CodeCountdownHandler(FindPwdByMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        try {
            if (msg.what == 0) {
                // Integer seconds since the last send; with countdownSeconds 60 and 45 seconds
                // elapsed, the label shows a remaining 15s.
                long n = (new Date().getTime() - FindPwdByMobileActivity.lastSendTime) / 1000;
                if (n >= activity.countdownSeconds) {
                    activity.btn_time.setText("重发验证码");
                    activity.btn_time.setEnabled(true);
                    activity.btn_time.setEnabled(true);
                    activity.btn_time.setTextColor(activity.getResources()
                            .getColor(R.color.color_user_text_color));
                } else {
                    activity.btn_time.setText("重发验证码("
                            + String.valueOf(activity.countdownSeconds - n)
                            + "s)");
                    activity.btn_time.setEnabled(false);
                    activity.btn_time.setEnabled(false);
                    activity.btn_time.setTextColor(-6250336);
                }
            }
            else if (msg.what == 1) {
                long n = (new Date().getTime() - FindPwdByMobileActivity.lastSendTime) / 1000;
                try {
                    if (n >= activity.countdownSeconds) {
                        activity.btn_time.setText("重发验证码");
                        activity.btn_time.setEnabled(true);
                        activity.btn_time.setEnabled(true);
                        activity.btn_time.setTextColor(activity
                                .getResources().getColor(
                                        R.color.color_user_text_color));
                    } else {
                        activity.btn_time.setText("重发验证码("
                                + String.valueOf(activity.countdownSeconds - n)
                                + "s)");
                    }
                } catch (Exception e) {
                }
            }
            else if (msg.what == 2) {
                // Clearing isCounting and cancelling the timer stop further ticks; the field is
                // nulled so the check above skips the cancel if message 2 arrives again.
                activity.isCounting = false;
                if (activity.timerTask != null) {
                    activity.timerTask.cancel();
                    activity.timerTask = null;
                }
                try {
                    activity.btn_time.setText("重发验证码");
                    activity.btn_time.setEnabled(true);
                    activity.btn_time.setEnabled(true);
                    activity.btn_time.setTextColor(activity.getResources()
                            .getColor(R.color.color_user_text_color));
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }
}
