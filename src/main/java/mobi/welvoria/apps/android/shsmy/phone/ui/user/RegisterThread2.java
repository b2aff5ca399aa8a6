/*
 * Background thread that sends the activity's mobile and password to AccountService.register and
 * posts the result map to the handler as message 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class RegisterThread2 extends Thread {
	final UserFillValidCodeActivity activity;
	private final Handler handler;

	RegisterThread2(UserFillValidCodeActivity activity, Handler handler) {
		super();
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// Both fields are read from the activity when the thread runs, not when it is built, so
		// they must be set before start.
		Map<String, Object> result = AccountService.getInstance().register(
				this.activity.mobile, this.activity.password);
		Message msg = new Message();
		msg.what = 0;
		msg.obj = result;
		this.handler.sendMessage(msg);
	}
}
