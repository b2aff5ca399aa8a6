package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/**
 * Checks whether the number already has an account and posts the map as what 0.
 */
final class PhoneCheckThread extends Thread {
	final UserRegisterActivity activity;
	private final String phone;
	private final Handler handler;

	PhoneCheckThread(UserRegisterActivity paramUserRegisterActivity,
			String paramString, Handler paramHandler) {
		super();
		this.activity = paramUserRegisterActivity;
		this.phone = paramString;
		this.handler = paramHandler;
	}

	@Override
	public final void run() {
		// checkAccountExist is static, so the getInstance result is not used to make the call.
		AccountService.getInstance();
		Map<String, Object> localMap = AccountService.checkAccountExist(
				this.phone);
		Message localMessage = new Message();
		localMessage.what = 0;
		localMessage.obj = localMap;
		this.handler.sendMessage(localMessage);
	}
}
