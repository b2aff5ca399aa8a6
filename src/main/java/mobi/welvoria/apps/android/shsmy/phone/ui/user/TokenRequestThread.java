/*
 * Requests an access token on its own thread, so the blocking AccountService call stays off the UI
 * thread. When the request finishes, it posts the resulting map, which may be null, to the given
 * Handler as a Message.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.AccountService;

final class TokenRequestThread extends Thread {

	final LoginActivity activity;
	
	private final String appId;
	private final String appSecret;
	private final String code;
	private final String grantType;
	
	private final Handler resultHandler;
	
	TokenRequestThread(LoginActivity activity, String appId, String appSecret, String code, String grantType, Handler resultHandler) {
		this.activity = activity;
		
		this.appId = appId;
		this.appSecret = appSecret;
		this.code = code;
		this.grantType = grantType;
		
		this.resultHandler = resultHandler;
	}

	@SuppressWarnings("static-access")
	@Override
	public void run() {
		Map result = AccountService.getInstance().requestAccessToken(appId, appSecret, code, grantType);
		Message message = new Message();
		// what = 0 is the only code that LoginResultHandler and UserInfoHandler act on.
		message.what = 0;
		message.obj = result;
		// The map crosses threads as msg.obj, and the handler's Looper decides which thread reads
		// it.
		resultHandler.sendMessage(message);
	}
}
