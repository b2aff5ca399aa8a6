/*
 * Drives the resend button for verification codes from messages. what 0 and 1 recompute the time
 * since the shared static lastSendTime and either show the remaining seconds or re-enable
 * resending; what 2 stops the countdown. what 0 also disables the button while counting, whereas
 * what 1 only refreshes the text. Every branch swallows exceptions, so a failing view update is
 * silently skipped.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Date;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 验证码重发倒计时的消息处理
 */
@SuppressLint("HandlerLeak")
final class ValidCodeCountdownHandler extends Handler {
	final UserBindValidCodeActivity activity;

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates it, so
	 * this must be built on the main thread to touch views.
	 */
	ValidCodeCountdownHandler(UserBindValidCodeActivity outer) { super(); this.activity = outer;}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 倒数更新UI
		try {
			if (msg.what == 0) {
				// 计算倒数秒
				long totalSeconds = (new Date().getTime() - UserBindValidCodeActivity.lastSendTime) / 1000;
				// For example, with countdownSeconds 60 and 45,900 ms elapsed, integer division
				// gives 45, so the label reads 15s; at 60,000 ms or more the button resets.
				if (totalSeconds >= activity.countdownSeconds) {
					activity.resendView.setText("重发验证码");
					activity.resendView.setEnabled(true);
					activity.resendLayout.setEnabled(true);
					activity.resendView.setTextColor(activity.getResources().getColor(R.color.color_user_text_color));
				} else {
					activity.resendView.setText("重发验证码(" + String.valueOf(activity.countdownSeconds - totalSeconds) + "s)");
					activity.resendView.setEnabled(false);
					activity.resendLayout.setEnabled(false);
					// A fixed ARGB colour marks the disabled state.
					activity.resendView.setTextColor(0xffa0a0a0);
				}
			}
			else if (msg.what == 1) {
				// 计算倒数秒
				long totalSeconds = (new Date().getTime() - UserBindValidCodeActivity.lastSendTime) / 1000;
				try {
					if (totalSeconds >= activity.countdownSeconds) {
						activity.resendView.setText("重发验证码");
						activity.resendView.setEnabled(true);
						activity.resendLayout.setEnabled(true);
						activity.resendView.setTextColor(activity.getResources().getColor(R.color.color_user_text_color));
					} else {
						// Only the label changes here; the enabled state set by an earlier message
						// is kept.
						activity.resendView.setText("重发验证码(" + String.valueOf(activity.countdownSeconds - totalSeconds) + "s)");
					}
				} catch (Exception e) {}
			}
			else if (msg.what == 2) { // 停止倒计时
				// Stops counting before the timer is cancelled and resets the button even if no timer is
				// running.
				activity.counting = false;
				if (activity.timerTask != null) {
					// Cancelling and then nulling the task keeps a second stop message from
					// cancelling it again.
					activity.timerTask.cancel();
					activity.timerTask = null;
				}
				try {
					activity.resendView.setText("重发验证码");
					activity.resendView.setEnabled(true);
					activity.resendLayout.setEnabled(true);
					activity.resendView.setTextColor(activity.getResources().getColor(R.color.color_user_text_color));
				} catch (Exception e) {}
			}
		} catch (Exception ex) {}
	}
}
