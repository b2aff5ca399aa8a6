/*
 * Singleton that passes server error codes to a Handler bound to the main looper, so
 * ServiceMessageHandler can show toasts and open the login screen on the UI thread whatever thread
 * posted the code.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.os.Handler;
import android.os.Looper;

/**
 * 程序内部消息触发器，根据接收到的不同的错误码，进行不同的消息处理
 */
public final class MessageDispatcher {
	private Handler handler;
	/**
	 * Tag shared with ServiceMessageHandler, which ignores messages carrying any other what value.
	 */
	int messageWhat = 41233;
	private static MessageDispatcher instance = null;

	public static MessageDispatcher getInstance() {
		if (instance == null) {
			instance = new MessageDispatcher();
		}
		return instance;
	}

	private MessageDispatcher() {
		handler = new ServiceMessageHandler(this, Looper.getMainLooper());
	}

	
	/**
	 * 放置引导message到handler中，完成后，处理后续事情。
	 * @param code 服务器返回的错误码
	 * @param detail 服务器返回的详细错误信息
	 * @return 是否已发送消息
	 */
	public final boolean postMessage(String code, String detail) {
		//400 不发送消息，不弹出任何提示
		if (code != null && !code.equalsIgnoreCase("400")) {
			handler.sendMessage(handler.obtainMessage(messageWhat, new ServiceMessage(this, code, detail)));
			return true;
		}
		return false;
	}
}
