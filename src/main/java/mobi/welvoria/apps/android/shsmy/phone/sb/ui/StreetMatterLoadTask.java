/*
 * Fetches the affairs list for the current organ and line on a worker thread and stores it in
 * owner's lists for StreetMatterHandler. The organ code and line are appended as path segments
 * without encoding. Each row adds its affairsname to streetCodes and its affairstype to
 * streetNames, keeping both lists index-aligned; streetTimes is only reset. Failures post message
 * 2, and message 1 is posted at the end of every path, after any message 2.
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

final class StreetMatterLoadTask implements Runnable {
    final Sb_street_matter_list owner;

    StreetMatterLoadTask(Sb_street_matter_list owner) {
        this.owner = owner;
    }

    /**
     * 获取办事事项列表的线程
     */
    @Override
    public final void run() {
        JSONObject jobj = null;
        JSONArray rows = null;

        // The lists are replaced before the request, so after a failure message 1 builds the
        // adapter from empty or partly filled lists.
        owner.streetCodes = new ArrayList<String>();
        owner.streetNames = new ArrayList<String>();
        owner.streetTimes = new ArrayList<String>();

        String url = AppUtils.appDataPath + "rest/ebs/affairsmgmt/affairslist/" + owner.organCode +"/"+owner.currentLine;

        Log.i("street_matter_list_url", url + "");
        String strResult = HttpUtils.get(url);
        Log.i("strResult", strResult + "");
        if (strResult != null && strResult.length() != 0) {
            try {
                jobj = new JSONObject(strResult);
                // success is not used, but if the key is missing getString throws and the failure
                // path runs.
                String success = jobj.getString("success");
                jobj = new JSONObject(strResult);
                rows = jobj.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject item = (JSONObject) rows.opt(i);
                    String code = item.getString("affairsname");
                    String name = item.getString("affairstype");
                    owner.streetCodes.add(code);
                    owner.streetNames.add(name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Message msg = new Message();
                msg.what = 2;
                owner.handler.sendMessage(msg);
            }
        }
        else {
            Message msg = new Message();
            msg.what = 2;
            owner.handler.sendMessage(msg);
        }
        Message msg = new Message();
        msg.what = 1;
        owner.handler.sendMessage(msg);
    }
}
