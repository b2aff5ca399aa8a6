package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/**
 * Registers with the mobile and password read from the activity at run time and posts the map as
 * what 0.
 */
final class RegisterThread2 extends Thread {
	final UserFillValidCodeActivity activity;
	private final Handler handler;

	RegisterThread2(UserFillValidCodeActivity paramUserFillValidCodeActivity, Handler paramHandler) {
		super();
		this.activity = paramUserFillValidCodeActivity;
		this.handler = paramHandler;
	}

	@Override
	public final void run() {
		Map<String, Object> localMap = AccountService.getInstance().register(
				this.activity.mobile, this.activity.password);
		Message localMessage = new Message();
		localMessage.what = 0;
		localMessage.obj = localMap;
		this.handler.sendMessage(localMessage);
	}
}
