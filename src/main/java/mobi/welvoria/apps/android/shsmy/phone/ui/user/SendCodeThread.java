package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/**
 * Requests an SMS code off the UI thread and posts the map as what 0.
 */
final class SendCodeThread extends Thread {
	final UserFillValidCodeActivity activity;
	private final Handler handler;
	private final String phone;

	SendCodeThread(UserFillValidCodeActivity paramUserFillValidCodeActivity,
			String paramString, Handler paramHandler) {
		super();
		this.activity = paramUserFillValidCodeActivity;
		this.phone = paramString;
		this.handler = paramHandler;
	}

	@Override
	public final void run() {
		Map<String, Object> localMap = AccountService.getInstance().sendSmsCode(this.phone);
		Message localMessage = new Message();
		localMessage.what = 0;
		localMessage.obj = localMap;
		this.handler.sendMessage(localMessage);
	}
}
