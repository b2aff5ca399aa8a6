/*
 * Timer task that, while the activity's counting flag is set, computes the seconds since
 * lastSendTime. It posts message 2 to the activity's handler once resendInterval is reached and
 * message 1 before that. It only chooses which message to send, and the handler makes all view
 * changes on its own thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Message;

import java.util.Date;
import java.util.TimerTask;

final class CountdownTask extends TimerTask {
	final UserFillValidCodeActivity activity;

	private CountdownTask(UserFillValidCodeActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Package-visible constructor; the byte argument is ignored.
	 */
	CountdownTask(UserFillValidCodeActivity activity, byte b) {
		this(activity);
	}

	@Override
	public final void run() {
		if (this.activity.counting) {
			long l = (new Date().getTime() - UserFillValidCodeActivity.lastSendTime) / 1000L;
			try {
				if (l >= this.activity.resendInterval) {
					Message msg = new Message();
					msg.what = 2;
					this.activity.handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 1;
					this.activity.handler.sendMessage(msg);
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
	}
}
