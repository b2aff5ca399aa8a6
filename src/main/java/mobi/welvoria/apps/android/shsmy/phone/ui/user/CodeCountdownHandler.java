package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Date;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * Updates the resend button: what 0 and 1 refresh the remaining seconds, what 2 stops the
 * countdown and re-enables the button.
 */
final class CodeCountdownHandler extends Handler {

    final FindPwdByMobileActivity activity;

    CodeCountdownHandler(FindPwdByMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        try {
            if (msg.what == 0) {
                long n = (new Date().getTime() - FindPwdByMobileActivity.lastSendTime) / 1000;
                // Remaining time is countdownSeconds minus elapsed; for example 60 and 15 shows
                // 45s.
                if (n >= activity.countdownSeconds) {
                    activity.timeButton.setText("重发验证码");
                    activity.timeButton.setEnabled(true);
                    activity.timeButton.setEnabled(true);
                    activity.timeButton.setTextColor(activity.getResources()
                            .getColor(R.color.color_user_text_color));
                } else {
                    activity.timeButton.setText("重发验证码("
                            + String.valueOf(activity.countdownSeconds - n)
                            + "s)");
                    activity.timeButton.setEnabled(false);
                    activity.timeButton.setEnabled(false);
                    // Grey text colour for the disabled state.
                    activity.timeButton.setTextColor(-6250336);
                }
            }
            else if (msg.what == 1) {
                long n = (new Date().getTime() - FindPwdByMobileActivity.lastSendTime) / 1000;
                try {
                    if (n >= activity.countdownSeconds) {
                        activity.timeButton.setText("重发验证码");
                        activity.timeButton.setEnabled(true);
                        activity.timeButton.setEnabled(true);
                        activity.timeButton.setTextColor(activity
                                .getResources().getColor(
                                        R.color.color_user_text_color));
                    } else {
                        activity.timeButton.setText("重发验证码("
                                + String.valueOf(activity.countdownSeconds - n)
                                + "s)");
                    }
                } catch (Exception e) {
                }
            }
            else if (msg.what == 2) {
                // Clearing the flag first makes any tick still queued do nothing, and cancelling
                // stops further ticks.
                activity.isCounting = false;
                if (activity.countdownTask != null) {
                    activity.countdownTask.cancel();
                    activity.countdownTask = null;
                }
                try {
                    activity.timeButton.setText("重发验证码");
                    activity.timeButton.setEnabled(true);
                    activity.timeButton.setEnabled(true);
                    activity.timeButton.setTextColor(activity.getResources()
                            .getColor(R.color.color_user_text_color));
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }
}
