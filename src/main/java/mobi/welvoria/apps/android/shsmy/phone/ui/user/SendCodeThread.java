/*
 * Background thread that requests an SMS code for the given phone through AccountService and posts
 * the returned map to the handler as message 0. The phone is fixed at construction, unlike the
 * threads that read the activity's fields.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class SendCodeThread extends Thread {
	final UserFillValidCodeActivity activity;
	private final Handler handler;
	private final String phone;

	SendCodeThread(UserFillValidCodeActivity activity,
			String phone, Handler handler) {
		super();
		this.activity = activity;
		this.phone = phone;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Map<String, Object> result = AccountService.getInstance().sendSmsCode(this.phone);
		Message msg = new Message();
		msg.what = 0;
		msg.obj = result;
		this.handler.sendMessage(msg);
	}
}
