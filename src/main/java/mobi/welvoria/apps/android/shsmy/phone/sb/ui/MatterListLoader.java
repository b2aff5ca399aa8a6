/*
 * Fetches the matter list for activity.lineCode on a background thread and fills the parallel
 * allTitles and allCodes lists from each row's name and type. It reports through activity.handler:
 * message 2 on an empty response or parse failure, then message 1 in every case.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事项列表加载器
 */
final class MatterListLoader implements Runnable {
	final Sb_matter_list activity;

	MatterListLoader(Sb_matter_list activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// New lists are made on each run, so the handler never sees rows from an earlier load;
		// they stay empty when the request fails.
		activity.allTitles = new ArrayList<String>();
		activity.allCodes = new ArrayList<String>();
		// 调用工具类中的URL请求联网
		String url = AppUtils.appDataPath + "rest/ebs/affairsmgmt/affairslist/" + activity.lineCode;
		Log.i("matter_list_url", url+"");
		String strResult = HttpUtils.get(url);
		Log.i("strResult", strResult + "");
		if (strResult != null && strResult.length() != 0) {
			try {
				JSONObject object = new JSONObject(strResult);
				// 获取成功标识
				object.getString("success");
				// 从object对象中获取json对象数组
				JSONArray array = (new JSONObject(strResult)).getJSONArray("rows");
				// A row missing either key throws and keeps the rows added so far; titles and
				// codes stay the same length because both adds follow both reads.
				for (int i = 0; i < array.length(); i++) {
					// 从JSONArray中获取json对象
					JSONObject item = (JSONObject) array.opt(i);
					// 从json对象中获取value
					String title =item.getString("affairsname");
					String code = item.getString("affairstype");
					activity.allTitles.add(title);
					activity.allCodes.add(code);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// 通过handler发送信号[2]
				Message message = new Message();
				message.what = 2;
				activity.handler.sendMessage(message);
			}
		} else {
			// 通过handler发送信号[2]
			Message message = new Message();
			message.what = 2;
			activity.handler.sendMessage(message);
		}
		// 通过handler发送信号[1]
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
