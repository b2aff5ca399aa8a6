package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Message;

import java.util.Date;
import java.util.TimerTask;

/**
 * Timer tick that does nothing unless counting is on; it posts 1 while time remains and 2 once the
 * interval has passed.
 */
final class CountdownTask extends TimerTask {
	final UserFillValidCodeActivity activity;

	private CountdownTask(UserFillValidCodeActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The unused byte only picks this constructor over the private one.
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
					Message localMessage2 = new Message();
					localMessage2.what = 2;
					this.activity.handler.sendMessage(localMessage2);
				} else {
					Message localMessage1 = new Message();
					localMessage1.what = 1;
					this.activity.handler.sendMessage(localMessage1);
					return;
				}
			} catch (Exception localException) {
				localException.printStackTrace();
				return;
			}
		}
	}
}
