package com.welvoria.mobile.base.core.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welvoria.mobile.base.core.util.ToastUtil;

/**
 * Shows the base library's errors to the user as toasts, on the main thread, once a context is
 * set; without one, errors are only reported through the return value of isError.
 */
public class CommonErrorHandler {
	private static CommonErrorHandler instance;

	private Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private CommonErrorHandler() {
	}

	public static CommonErrorHandler getInstance() {
		if (instance == null)
			instance = new CommonErrorHandler();
		return instance;
	}

	public void setContext(Context context) {
		// The application context is kept, not the caller's, so the singleton holds no screen
		// alive; a null argument throws here.
		this.context = context.getApplicationContext();
	}

	public void gsonError() {
		isError("5004", "数据解析错误");
	}

	public void netError() {
		isError("5001", "无网络连接，数据无法同步");
	}

	public void requestError() {
		isError("5002", "请求错误");
	}

	/**
	 * A non-null code other than "400" is an error: its message is shown and true returned.
	 */
	public boolean isError(String code, final String errorMessage) {
		// "400" in any letter case counts as success, and a null code is no error either.
		if (code == null || code.equalsIgnoreCase("400")) {
			return false;
		}
		// Copied first, so a later setContext does not change the context this toast uses.
		final Context ctx = context;
		if (ctx != null && errorMessage != null) {
			// Posted to the main looper, so callers on any thread can report.
			mainHandler.post(new Runnable() {
				public void run() {
					ToastUtil.makeText(ctx, errorMessage, Toast.LENGTH_SHORT).show();
				}
			});
		}
		return true;
	}
}
