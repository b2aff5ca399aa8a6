/*
 * Background thread that asks AccountService whether the phone is registered and posts the
 * resulting map, which may be null, as message 0 to the given handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class PhoneCheckThread extends Thread {
	final UserRegisterActivity activity;
	private final String phone;
	private final Handler handler;

	PhoneCheckThread(UserRegisterActivity activity,
			String phone, Handler handler) {
		super();
		this.activity = activity;
		this.phone = phone;
		this.handler = handler;
	}

	@Override
	public final void run() {
		AccountService.getInstance();
		Map<String, Object> result = AccountService.checkAccountExist(
				this.phone);
		Message msg = new Message();
		// what 0 is the only code PhoneCheckHandler acts on.
		msg.what = 0;
		msg.obj = result;
		this.handler.sendMessage(msg);
	}
}
