/*
 * Runs off the UI thread to fetch the archive list for activity.affairsType and rebuilds
 * activity.organList as numbered names. It then posts message 2 to activity.handler so the UI can
 * read the list. An empty or missing response returns without any message.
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
 * Fetches the archive list for the current affairs type and fills organList, notifying the handler
 * with what=2 once the list is filled (or found empty).
 */
final class ArchiveListLoader implements Runnable {
	final Sb_expandable activity;
	
	ArchiveListLoader(Sb_expandable activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// A fresh list is set before the request, so an early return leaves the activity with an
		// empty list rather than the previous one.
		activity.organList=new ArrayList<String>();
		String url = AppUtils.appDataPath + "rest/ebs/affairsmgmt/reqarchive/" + activity.affairsType;
		Log.i("url", url+"");
		String strResult = HttpUtils.get(url);
		Log.i("strResult_expandable", strResult + "");
		if (strResult == null || strResult.length() == 0) {
			return;
		}
		
		try {
			// 获取成功标识
			JSONObject object = new JSONObject(strResult);
			// The result is not read, but a missing success key throws JSONException, which skips
			// message 2; the same holds for each row field read below.
			object.getString("success");
			JSONArray array = (new JSONObject(strResult)).getJSONArray("rows");
			Message message;
			if(array.length()>0){
			for (int i = 0; i < array.length(); i++) {
				// 读取成功
				JSONObject item = (JSONObject) array.opt(i);
				String organ = item.getString("archivesname");
				item.getString("archivestype");
				item.getString("archivesnum");
				item.getString("archivespagenum");
				item.getString("needflag");
				// Entries are numbered from 1, e.g. row 0 named X becomes "1.X".
				activity.organList.add(i+1+"."+organ);
				}
			}
			else{//数组长度为0
				activity.organList.clear();
			}
			message = new Message();
			message.what = 2;
			activity.handler.sendMessage(message);
			}catch (JSONException e) {
				e.printStackTrace();	
		}	
	}
}
