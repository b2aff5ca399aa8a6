/*
 * Background thread that checks the typed code against the activity's mobile number through
 * validateSmsCode and posts the result map to the handler as message 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class VerifyCodeThread extends Thread {
	final UserFillValidCodeActivity activity;
	private final String code;
	private final Handler handler;

	VerifyCodeThread(UserFillValidCodeActivity activity, String code, Handler handler) {
		super();
		this.activity = activity;
		this.code = code;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// mobile is read from the activity when the thread runs, while the code is fixed at
		// construction.
		Map<String, Object> result = AccountService.getInstance().validateSmsCode(this.activity.mobile, this.code);
		Message msg = new Message();
		msg.what = 0;
		msg.obj = result;
		this.handler.sendMessage(msg);
	}
}
