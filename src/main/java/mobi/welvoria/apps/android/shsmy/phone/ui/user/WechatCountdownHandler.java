/*
 * Drives the resend-code button of WechatMobileAuthActivity from the shared static lastSendTime
 * and the activity's countdownSeconds. Messages 0 and 1 take the same steps: they compute whole
 * seconds since the last send, then either show the seconds left with the button disabled or
 * restore the plain label and re-enable it. Message 2 stops counting, cancels countdownTask and
 * re-enables the button.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Date;

final class WechatCountdownHandler extends Handler {
    final WechatMobileAuthActivity activity;

    /**
     * No looper is passed, so the handler binds to the looper of the thread that constructs it.
     */
    WechatCountdownHandler(final WechatMobileAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);

        try {
            if (msg.what == 0) {
                long now = new Date().getTime();
                // Elapsed time is truncated to whole seconds: with countdownSeconds 60 and 59.9 s
                // elapsed, subSeconds is 59 and the label shows 1s left; at 60.0 s the button
                // unlocks.
                long subSeconds = (now - WechatMobileAuthActivity.lastSendTime) / 1000L;

                if (subSeconds >= activity.countdownSeconds) {
                    activity.timeButton.setText("重发验证码");
                    activity.timeButton.setClickable(true);
                    activity.timeButton.setEnabled(true);
                } else {
                    activity.timeButton.setText("重发验证码(" + String.valueOf(activity.countdownSeconds - subSeconds) + "s)");
                    activity.timeButton.setEnabled(false);
                    activity.timeButton.setClickable(false);
                }
            } else if (msg.what == 1) {
                long now = new Date().getTime();
                long subSeconds = (now - WechatMobileAuthActivity.lastSendTime) / 1000L;
                try {
                    if (subSeconds >= activity.countdownSeconds) {
                        activity.timeButton.setText("重发验证码");
                        activity.timeButton.setClickable(true);
                        activity.timeButton.setEnabled(true);
                    } else {
                        activity.timeButton.setText("重发验证码(" + String.valueOf(activity.countdownSeconds - subSeconds) + "s)");
                        activity.timeButton.setClickable(false);
                        activity.timeButton.setEnabled(false);
                    }
                } catch (Exception e) {
                }
            } else if (msg.what == 2) {
                activity.counting = false;
                activity.timeButton.setClickable(false);
                activity.timeButton.setEnabled(false);

                // Because countdownTask is set to null after cancel, the null check makes a
                // repeated what-2 message do nothing to the task.
                if (activity.countdownTask != null) {
                    activity.countdownTask.cancel();
                    activity.countdownTask = null;
                }
                try {
                    activity.timeButton.setText("重发验证码");
                    activity.timeButton.setClickable(true);
                    activity.timeButton.setEnabled(true);
                } catch (Exception e) {
                }
            }
        } catch (Exception ex) {
        }
    }
}
