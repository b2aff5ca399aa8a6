/*
 * Handles error messages posted by MessageDispatcher on the looper it supplies. Each code is
 * compared case-insensitively against fixed values and mapped to a long toast. Codes 1002, 1003
 * and 1004 also log the user out and bring up LoginActivity. For most codes, a non-blank detail is
 * appended after a colon. Any code that is not listed falls through to a generic
 * unknown-server-error toast, which also carries the detail.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class ServiceMessageHandler extends Handler {
	final MessageDispatcher owner;

	ServiceMessageHandler(MessageDispatcher messageDispatcher, Looper looper) {
		super(looper);
		this.owner = messageDispatcher;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only messages with the dispatcher's what value are handled, and for those, obj is
		// expected to be a ServiceMessage.
		if (msg.what == owner.messageWhat) {
			ServiceMessage obj = (ServiceMessage) msg.obj;
			String code = obj.code;
			String detail = obj.detail;
			// postMessage never posts a null code, so codes from that path are safe to compare
			// here. 1001 reports a wrong user name or password and shows no detail.
			if (code.equalsIgnoreCase("1001")) {
				ToastUtils
				.showToast(
						UserSession.getInstance().getContext(),
						"用户名/密码错误",
						Toast.LENGTH_LONG).show();
			} else if (code.equalsIgnoreCase("1002")) {
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"APPKEY失效",
						Toast.LENGTH_LONG)
						.show();
				// Logs out before launching the login screen, so the session is already cleared
				// when LoginActivity starts.
				UserSession.getInstance().logout();
				Intent intent = new Intent(UserSession
						.getInstance()
						.getContext(),
						LoginActivity.class);
				// NEW_TASK lets startActivity work from a context that is not an Activity;
				// CLEAR_TOP removes any activities above an existing LoginActivity in its task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				UserSession.getInstance()
						.getContext()
						.startActivity(
								intent);
			} else if (code.equalsIgnoreCase("1003")) {
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"token失效",
						Toast.LENGTH_LONG)
						.show();
				// Same logout and login flow as 1002, with a token-expired message.
				UserSession.getInstance().logout();
				Intent intent = new Intent(UserSession
						.getInstance()
						.getContext(),
						LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				UserSession.getInstance()
						.getContext()
						.startActivity(
								intent);
			} else if (code.equalsIgnoreCase("1004")) {
				// Only a detail that is non-blank after trimming is appended: detail "x" gives the
				// message plus ":x", while detail "  " gives the message alone.
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"账户被锁定"+(detail != null && !detail.trim().equalsIgnoreCase("") ? ":"+detail : ""),
						Toast.LENGTH_LONG)
						.show();
				// The locked-account case also forces logout and the login screen.
				UserSession.getInstance().logout();
				Intent intent = new Intent(UserSession
						.getInstance().getContext(),
						LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				UserSession.getInstance()
						.getContext()
						.startActivity(
								intent);
			} else if (code.equalsIgnoreCase("1005")) { 
				// Codes 1005 through 3003 only show a toast with the optional detail; the session
				// is left unchanged.
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"校验参数缺失"+(detail != null && !detail.trim().equalsIgnoreCase("") ? ":"+detail : ""),
						Toast.LENGTH_LONG)
						.show();
			} else if (code.equalsIgnoreCase("1006")) {
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"校验参数格式错误"+(detail != null && !detail.trim().equalsIgnoreCase("") ? ":"+detail : ""),
						Toast.LENGTH_LONG)
						.show();
			} else if (code.equalsIgnoreCase("1006")) {
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"校验参数格式错误"+(detail != null && !detail.trim().equalsIgnoreCase("") ? ":"+detail : ""),
						Toast.LENGTH_LONG)
						.show();
			} else if (code.equalsIgnoreCase("2001")) { 
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"服务器忙/响应超时"+(detail != null && !detail.trim().equalsIgnoreCase("") ? ":"+detail : ""),
						Toast.LENGTH_LONG)
						.show();
			} else if (code.equalsIgnoreCase("2002")) { 
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"服务异常"+(detail != null && !detail.trim().equalsIgnoreCase("") ? ":"+detail : ""),
						Toast.LENGTH_LONG)
						.show();
			} else if (code.equalsIgnoreCase("3001")) {
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"操作失败"+(detail != null && !detail.trim().equalsIgnoreCase("") ? ":"+detail : ""),
						Toast.LENGTH_LONG)
						.show();
			} else if (code.equalsIgnoreCase("3002")) {
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"未授权操作"+(detail != null && !detail.trim().equalsIgnoreCase("") ? ":"+detail : ""),
						Toast.LENGTH_LONG)
						.show();
			} else if (code.equalsIgnoreCase("3003")) {
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"操作已过期"+(detail != null && !detail.trim().equalsIgnoreCase("") ? ":"+detail : ""),
						Toast.LENGTH_LONG)
						.show();
			} else if (code.equalsIgnoreCase("4001")) {
				// Codes 4001 to 4003 show fixed texts and ignore the detail.
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"请求大小超出上限",
						Toast.LENGTH_LONG)
						.show();
			} else if (code.equalsIgnoreCase("4002")) {
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"请求重复提交",
						Toast.LENGTH_LONG).show();
			}else if (code.equalsIgnoreCase("4003")) {
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"请求间隔过短",
						Toast.LENGTH_LONG).show();
			} else {
				// Any other code, including an empty one, lands here and still shows the detail
				// when it is present.
				ToastUtils.showToast(
						UserSession.getInstance().getContext(),
						"未知服务器错误"+(detail != null && !detail.trim().equalsIgnoreCase("") ? ":"+detail : ""),
						Toast.LENGTH_LONG).show();
			}

		}
	}
}
