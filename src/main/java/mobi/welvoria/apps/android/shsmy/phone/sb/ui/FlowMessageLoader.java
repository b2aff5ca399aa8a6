/*
 * Fetches the process description for activity.affairsType on a background thread and stores the
 * server's message text in activity.flowLabel. It posts message 3 to activity.handler only when
 * the success field is the string "true".
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Message;
import android.util.Log;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流程说明加载
 */
final class FlowMessageLoader implements Runnable {
	final Sb_expandable activity;
	FlowMessageLoader(Sb_expandable activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String url = AppUtils.appDataPath + "rest/ebs/affairsmgmt/flow/"
				+ activity.affairsType;
		Log.i("url", url+"");
		String strResult = HttpUtils.get(url);
		Log.i("strResult_expandable", strResult + "");
		// No response leaves flowLabel unchanged and posts nothing.
		if (strResult == null || strResult.length() == 0) {
			return;
		}
		try {
			// 获取成功标识
			JSONObject object = new JSONObject(strResult);
			String success = object.getString("success");
			// flowLabel is written before success is checked, so a failed reply still replaces it,
			// yet no message follows.
			activity.flowLabel = object.getString("message");
			Message message = new Message();
			Log.i("message_process", activity.flowLabel);
			if (success.equals("true")) {
				// 读取成功
				if (activity.flowLabel != null) {
					message.what = 3;
					activity.handler.sendMessage(message);
				} else {
					activity.flowLabel=("");
					// 读取成功
					message.what = 3;
					activity.handler.sendMessage(message);
				}
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
