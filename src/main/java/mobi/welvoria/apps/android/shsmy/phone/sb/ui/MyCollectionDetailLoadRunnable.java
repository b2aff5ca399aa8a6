/*
 * Fetches the organ list for the activity's lastRegion and splits each row into three parallel
 * lists on Sb_mycollection_det: organ codes, names and open times. It reports through uiHandler,
 * sending 3 once every row has been parsed and 4 when the reply is null, empty or not valid JSON.
 * The activity should read the lists only after code 3.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

final class MyCollectionDetailLoadRunnable implements Runnable {
    final Sb_mycollection_det detailActivity;

    MyCollectionDetailLoadRunnable(Sb_mycollection_det detailActivity) {
        this.detailActivity = detailActivity;
    }

    public final void run() {
        // New lists are made on each run, so rows never pile up across loads, and after a null or
        // empty reply all three stay empty.
        this.detailActivity.cachedItems = new ArrayList();
        this.detailActivity.addressItems = new ArrayList();
        this.detailActivity.reserveItems = new ArrayList();
        String url = new StringBuilder(String.valueOf(AppUtils.appDataPath)).append("rest/ebs/organmgmt/organlist/").append(this.detailActivity.lastRegion).toString();
        Log.i("det_url", new StringBuilder(String.valueOf(url)).toString());
        String strResult_det = HttpUtils.get(url);
        Log.i("strResult_det", new StringBuilder(String.valueOf(strResult_det)).toString());
        if (strResult_det == null || strResult_det.length() == 0) {
            Message message = new Message();
            message.what = 4;
            this.detailActivity.uiHandler.sendMessage(message);
            return;
        }
        try {
            JSONObject jsonResult = new JSONObject(strResult_det);
            // These results are discarded. The calls only require the success and total keys to be
            // present; a missing key throws JSONException and takes the code-4 path.
            jsonResult.getString("success");
            jsonResult.getString("total");
            JSONArray jsonArray = new JSONObject(strResult_det).getJSONArray("rows");
            for (int i = 0; i < jsonArray.length(); i++) {
                // The same index i is appended to all three lists, so index k of each refers to
                // one organ. For example, row 0 becomes element 0 of cachedItems, addressItems and
                // reserveItems.
                JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
                String organCode = jsonObject.getString("organcode");
                String organName = jsonObject.getString("organname");
                String openTime = jsonObject.getString("opentime");
                this.detailActivity.cachedItems.add(organCode);
                this.detailActivity.addressItems.add(organName);
                this.detailActivity.reserveItems.add(openTime);
            }
            Message message = new Message();
            message.what = 3;
            this.detailActivity.uiHandler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            Message message = new Message();
            message.what = 4;
            this.detailActivity.uiHandler.sendMessage(message);
        }
    }
}
