/*
 * Fetches the processing time limit for activity.affairsType on a background thread and stores the
 * server's message text in activity.timeLimitLabel. It posts message 4 when success is the string
 * "true" and message 5 for any other value.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Message;
import android.util.Log;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 办理时限加载
 */
final class TimeLimitLoader implements Runnable {
	final Sb_expandable activity;
	TimeLimitLoader(Sb_expandable activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String url = AppUtils.appDataPath + "rest/ebs/affairsmgmt/timelimit/"
				+ activity.affairsType;
		Log.i("url", url+"");
		String strResult = HttpUtils.get(url);
		Log.i("strResult_expandable", strResult + "");
		// An empty or missing response returns without a message, unlike a reply whose success is
		// not "true", which gets message 5.
		if (strResult == null || strResult.length() == 0) {
			return;
		}
		try {
			// 获取成功标识
			JSONObject object = new JSONObject(strResult);
			String success = object.getString("success");
			// Stored before success is checked, so the handler sees the server text with either
			// message.
			activity.timeLimitLabel = object.getString("message");
			Message message = new Message();
			Log.i("message_deadline", activity.timeLimitLabel);
			if (success.equals("true")) {
				// 读取成功
				if (activity.timeLimitLabel != null) {
					// 读取成功
					message.what = 4;
					activity.handler.sendMessage(message);
				} else {
					activity.timeLimitLabel = "";
					// 读取成功
					message.what = 4;
					activity.handler.sendMessage(message);
				}
			}
			else{
				//读取失败
			message.what = 5;
			activity.handler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
