/*
 * Receives on the UI thread the results posted by the two reminder switch threads: what 0 for
 * reminder type "1" and what 1 for type "2". A request counts as successful only when the map has
 * a "success" value whose text parses as true. On success it writes the new switch value into the
 * cached user's remind map, saves the user and toasts the server's message. Every other result
 * shows a generic failure toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class MessageSwitchHandler extends Handler
{
	final PersonMessageActivity activity;

	MessageSwitchHandler( PersonMessageActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (msg.what == 0)
		{
			@SuppressWarnings("unchecked")
			Map<String, Object> resultMap = (Map<String, Object>) msg.obj;
			if (resultMap != null
					&& resultMap.get("success") != null
					&& Boolean.parseBoolean(resultMap.get("success")
							.toString()))
			{
				// A missing "message" becomes an empty string, so the toast below still appears,
				// with no text.
				String message = resultMap.get("message") == null ? ""
						: resultMap.get("message").toString();

				UserSession uSession = UserSession.getInstance();
				UserInfo uInfo = uSession.loadUserInfo();
				if (null != uInfo)
				{
					Map<String, Integer> remindMap = uInfo.getRemindMap();
					// MessageSwitchListener sets remindTextOne only to "1" or "0", so this stores
					// 1 or 0 under key "1".
					remindMap.put("1",
							Integer.parseInt(activity.remindTextOne));
					uInfo.setRemindMap(remindMap);
					// Only the bill reminder also copies its value into bill_config; the type "2"
					// branch updates just the remind map.
					uInfo.setBill_config(activity.remindTextOne);
					uInfo.save();
				}

				ToastUtils.showToast(activity, message,
						Toast.LENGTH_LONG).show();
			}
			else
			{
				ToastUtils.showToast(activity, "消息开关不成功，网络连接不好或服务器出现异常了",
						Toast.LENGTH_LONG).show();
			}
		}
		else if (msg.what == 1)
		{
			@SuppressWarnings("unchecked")
			Map<String, Object> resultMap = (Map<String, Object>) msg.obj;
			if (resultMap != null
					&& resultMap.get("success") != null
					&& Boolean.parseBoolean(resultMap.get("success")
							.toString()))
			{
				String message = resultMap.get("message") == null ? ""
						: resultMap.get("message").toString();

				UserSession uSession = UserSession.getInstance();
				UserInfo uInfo = uSession.loadUserInfo();
				if (null != uInfo)
				{
					Map<String, Integer> remindMap = uInfo.getRemindMap();
					remindMap.put("2",
							Integer.parseInt(activity.remindTextTwo));
					uInfo.setRemindMap(remindMap);
					uInfo.save();
				}

				ToastUtils.showToast(activity, message,
						Toast.LENGTH_LONG).show();
			}
			else
			{
				ToastUtils.showToast(activity, "消息开关不成功，网络连接不好或服务器出现异常了",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
