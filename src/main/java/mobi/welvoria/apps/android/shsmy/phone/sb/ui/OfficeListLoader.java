/*
 * Requests the service offices for affairsType within searchRadius of longitude/latitude and
 * stores each office's fields in twelve parallel lists on Sb_workingoffice. It runs on a worker
 * thread and reports through the owner's handler. After 1 the lists hold every row. After 3 they
 * are empty. After 2 they hold the rows parsed before the failure.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载选择网点列表的Runnable
 * 从服务器中获取可办公的网点列表
 *
 */
final class OfficeListLoader implements Runnable {
    final Sb_workingoffice workingOffice;

    OfficeListLoader(Sb_workingoffice owner) {
        workingOffice = owner;
    }

    /**
     * Runs off the UI thread. It posts 1 once all rows are stored, 2 when the reply is not valid
     * JSON or lacks a key, and 3 when the reply is empty or total is "0" or "".
     */
    @Override
    public final void run() {
        // The lists are replaced before the request, so a reload after a radius change never mixes
        // in the previous results.
        workingOffice.organCodes = new ArrayList<String>();
        workingOffice.organNames = new ArrayList<String>();
        workingOffice.organAddresses = new ArrayList<String>();
        workingOffice.organPhones = new ArrayList<String>();
        workingOffice.organLongitudes = new ArrayList<String>();
        workingOffice.organLatitudes = new ArrayList<String>();
        workingOffice.organDistances = new ArrayList<String>();
        workingOffice.organOpenTimes = new ArrayList<String>();
        workingOffice.organStatuses = new ArrayList<String>();
        workingOffice.organTypes = new ArrayList<String>();
        workingOffice.organContacts = new ArrayList<String>();
        workingOffice.organRemarks = new ArrayList<String>();
        // Example: affairsType "A1", longitude 121.4, latitude 31.2 and searchRadius 2000 give
        // ".../organ/A1/121.4/31.2/2000".
        String url = AppUtils.appDataPath + "rest/ebs/affairsmgmt/organ/"
                + workingOffice.affairsType + "/"
                + workingOffice.longitude + "/"
                + workingOffice.latitude + "/"
                + workingOffice.searchRadius;
        Log.i("url_office", url + "");
        String strResult = HttpUtils.get(url);
        Log.i("strResult_office", strResult + "");
        if (strResult != null && strResult.length() != 0) {
            try {
                JSONObject jsonResult = new JSONObject(strResult);
                // success is not checked, but a reply without it throws here and posts 2.
                String success = jsonResult.getString("success");
                String total = jsonResult.getString("total");
                // total is compared as text. "0" or "" posts 3 without reading rows, even when
                // rows is present. Any other text, such as "5", reads the whole array.
                if (total.equals("0") || total.equals("")) {
                    Message message = new Message();
                    message.what = 3;
                    workingOffice.handler.sendMessage(message);
                } else {
                    // The reply text is parsed a second time. The rows array is taken from this
                    // new object.
                    JSONObject jsoRes = new JSONObject(strResult);
                    JSONArray jsaRows = jsoRes.getJSONArray("rows");
                    for (int i = 0; i < jsaRows.length(); i++) {
                        // All twelve reads finish before any add. A row missing a key is stored in
                        // no list, and the catch posts 2. Rows before it stay stored.
                        JSONObject obj = (JSONObject) jsaRows.opt(i);
                        String organCode = obj.getString("organcode");
                        String organName = obj.getString("organname");
                        // Each local takes the value of the key named on its line and is stored
                        // in the list of the same name below.
                        String address = obj.getString("address");
                        String phone = obj.getString("telephone");
                        String longitude = obj.getString("longitude");
                        String latitude = obj.getString("latitude");
                        String distance = obj.getString("distance");
                        String openTime = obj.getString("opentime");
                        String status = obj.getString("ordertag");
                        String type = obj.getString("latitude");
                        String contact = obj.getString("organregion");
                        String remark = obj.getString("isaccepted");
                        workingOffice.organCodes.add(organCode);
                        workingOffice.organNames.add(organName);
                        workingOffice.organAddresses.add(address);
                        workingOffice.organPhones.add(phone);
                        workingOffice.organLongitudes.add(longitude);
                        workingOffice.organLatitudes.add(latitude);
                        workingOffice.organDistances.add(distance);
                        workingOffice.organOpenTimes.add(openTime);
                        workingOffice.organStatuses.add(status);
                        workingOffice.organTypes.add(type);
                        workingOffice.organContacts.add(contact);
                        workingOffice.organRemarks.add(remark);
                    }
                    // Posted only after the loop has finished, so a 1 means every row was stored.
                    Message message = new Message();
                    message.what = 1;
                    workingOffice.handler.sendMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Message message = new Message();
                message.what = 2;
                workingOffice.handler.sendMessage(message);
            }
        } else {
            Message message = new Message();
            message.what = 3;
            workingOffice.handler.sendMessage(message);
        }
    }
}
