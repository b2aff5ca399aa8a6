package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

/**
 * Calls the verification service off the UI thread and posts its result as what 0 to the handler.
 */
final class VerifyCodeThread extends Thread {
	final UserFillValidCodeActivity activity;
	private final String code;
	private final Handler handler;

	VerifyCodeThread(UserFillValidCodeActivity paramUserFillValidCodeActivity, String paramString, Handler paramHandler) {
		super();
		this.activity = paramUserFillValidCodeActivity;
		this.code = paramString;
		this.handler = paramHandler;
	}

	@Override
	public final void run() {
		// The mobile number is read from the activity when the thread runs, not when it is built.
		Map<String, Object> localMap = AccountService.getInstance().validateSmsCode(this.activity.mobile, this.code);
		Message localMessage = new Message();
		localMessage.what = 0;
		localMessage.obj = localMap;
		this.handler.sendMessage(localMessage);
	}
}
