/*
 * Main-thread handler that redraws the resend-code button of the validation-code activity from the
 * time elapsed since the shared static lastSendTime. Message 0 sets the full state: label, enabled
 * flags and colour. Message 1 is posted by CountdownTask on each tick and refreshes only the label
 * until the interval has passed. Message 2 ends the countdown, cancels and clears the timer task,
 * and re-enables the button. Each branch swallows its exceptions.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Date;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class CountdownHandler extends Handler {
	final UserFillValidCodeActivity activity;

	CountdownHandler(UserFillValidCodeActivity activity) {
		// The no-argument Handler constructor binds to the Looper of the creating thread, so the
		// view updates below run on that thread.
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			if (msg.what == 0) {
				// Elapsed whole seconds, truncated by integer division; for example, 61,500 ms
				// gives 61.
				long l2 = (new Date().getTime() - UserFillValidCodeActivity.lastSendTime) / 1000L;
				if (l2 >= this.activity.resendInterval) {
					this.activity.resendText.setText("重发验证码");
					this.activity.resendText.setEnabled(true);
					this.activity.resendLayout.setEnabled(true);
					this.activity.resendText.setTextColor(this.activity
							.getResources().getColor(
									R.color.color_user_text_color));
				} else {
					// Shows the remaining seconds; with a resendInterval of 60 and 45 s elapsed,
					// the label ends in (15s).
					this.activity.resendText.setText("重发验证码("
							+ String.valueOf(this.activity.resendInterval - l2)
							+ "s)");
					this.activity.resendText.setEnabled(false);
					this.activity.resendLayout.setEnabled(false);
					// grey text while the countdown runs
					this.activity.resendText.setTextColor(-6250336);
				}
			} else if (msg.what == 1) {
				long l1 = (new Date().getTime() - UserFillValidCodeActivity.lastSendTime) / 1000L;
				try {
					// Unlike message 0, the counting case here changes only the label and leaves
					// the enabled flags and grey colour that message 0 set.
					if (l1 >= this.activity.resendInterval) {
						this.activity.resendText.setText("重发验证码");
						this.activity.resendText.setEnabled(true);
						this.activity.resendLayout.setEnabled(true);
						this.activity.resendText.setTextColor(this.activity
								.getResources().getColor(
										R.color.color_user_text_color));
					} else {
						this.activity.resendText.setText("重发验证码("
								+ String.valueOf(this.activity.resendInterval
										- l1) + "s)");
					}
				} catch (Exception e) {
				}
			} else if (msg.what == 2) {
				UserFillValidCodeActivity.stopCounting(this.activity);
				// The task is cancelled and its reference cleared, so a later null check finds no
				// running task.
				if (this.activity.countdownTask != null) {
					this.activity.countdownTask.cancel();
					UserFillValidCodeActivity.clearCountdownTask(this.activity);
				}
				try {
					this.activity.resendText.setText("重发验证码");
					this.activity.resendText.setEnabled(true);
					this.activity.resendLayout.setEnabled(true);
					this.activity.resendText.setTextColor(this.activity
							.getResources().getColor(
									R.color.color_user_text_color));
					return;
				} catch (Exception e) {
					return;
				}
			}
		} catch (Exception e) {
			return;
		}
	}
}
