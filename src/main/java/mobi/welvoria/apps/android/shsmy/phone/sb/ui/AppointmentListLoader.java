/*
 * Fetches the user's appointment orders for one status filter and fills the parallel string lists
 * on Sb_appointment, one entry per returned row. It runs as a Runnable off the UI thread. It
 * always ends by posting what = 1 to the owner's handler, which AppointmentHandler turns into a
 * list redraw. A failed or empty reply therefore still triggers a redraw, with whatever the lists
 * hold at that point.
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
 * 获取列表的Runnable
 */
final class AppointmentListLoader implements Runnable {
    final Sb_appointment appointment;

    AppointmentListLoader(Sb_appointment owner) {
        appointment = owner;
    }

    @Override
    public final void run() {
        // All fourteen lists are replaced before the request, so each load starts empty and never
        // appends to an earlier result.
        appointment.orderIdList = new ArrayList<String>();
        appointment.idNumberList = new ArrayList<String>();
        appointment.nameList = new ArrayList<String>();
        appointment.institutionList = new ArrayList<String>();
        appointment.telephoneList = new ArrayList<String>();
        appointment.addressList = new ArrayList<String>();
        appointment.timeList = new ArrayList<String>();
        appointment.dateList = new ArrayList<String>();
        appointment.statusList = new ArrayList<String>();
        appointment.remarkList = new ArrayList<String>();
        appointment.extraList = new ArrayList<String>();
        appointment.slotList = new ArrayList<String>();
        appointment.stateList = new ArrayList<String>();
        appointment.matterList = new ArrayList<String>();
        // The last path segment comes from statusNames at statusIndex, which
        // StatusFilterClickListener sets to 1, 2 or 3.
        String url = AppUtils.appDataPath + "rest/ebs/affairsorder/list/"
                + AppUtils.getUserName() + "/" + appointment.statusNames[appointment.statusIndex];
        Log.i("url", url + "");
        String strResult = HttpUtils.get(url);
        Log.i("strResult", strResult + "");
        // A null or empty reply skips parsing and leaves every list empty.
        if (strResult != null && strResult.length() != 0) {
            try {
                JSONObject jsonResult = new JSONObject(strResult);
                // Neither value is used, but getString throws when a key is missing, so a reply
                // without success or total goes straight to the catch with no rows stored.
                String success = jsonResult.getString("success");
                String total = jsonResult.getString("total");
                JSONObject jsoRes = new JSONObject(strResult);
                JSONArray jsaRows = jsoRes.getJSONArray("rows");
                // 遍历rows
                for (int i = 0; i < jsaRows.length(); i++) {
                    // Every getString for a row runs before any add. If a key is missing, that row
                    // is added to no list, and the loop stops there. Rows already stored stay, so
                    // the lists remain the same length.
                    JSONObject obj = (JSONObject) jsaRows.opt(i);
                    String matter = obj.getString("affairsname");
                    String idno = obj.getString("orderid");
                    String name = obj.getString("usertelephone");
                    String institution = obj.getString("organname");
                    String telephone = obj.getString("organtelephone");
                    String address = obj.getString("address");
                    String time = obj.getString("ordertime");
                    String date = obj.getString("orderdate");
                    String status;
                    // A value that is missing or an empty string becomes "NO". For example,
                    // longitude "" gives status "NO".
                    if (obj.has("longitude") && !obj.get("longitude").equals(""))
                        status = obj.getString("longitude");
                    else
                        status = "NO";
                    String remark;
                    if (obj.has("latitude") && !obj.get("latitude").equals(""))
                        remark = obj.getString("latitude");
                    else
                        remark = "NO";
                    String extra = obj.getString("orderstatusname");
                    String slot = obj.getString("updatereason");
                    String state = obj.getString("affairstype");
                    String name2 = obj.getString("servicetype");
                    // Each add below goes to the list at the same index i, so index i in every
                    // list describes the same row. The affairsname value goes into orderIdList,
                    // and servicetype into matterList.
                    appointment.orderIdList.add(matter);
                    appointment.idNumberList.add(idno);
                    appointment.nameList.add(name);
                    appointment.institutionList.add(institution);
                    appointment.telephoneList.add(telephone);
                    appointment.addressList.add(address);
                    appointment.dateList.add(date);
                    appointment.timeList.add(time);
                    appointment.statusList.add(status);
                    appointment.remarkList.add(remark);
                    appointment.extraList.add(extra);
                    appointment.slotList.add(slot);
                    appointment.stateList.add(state);
                    appointment.matterList.add(name2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sent whatever happened above, so that AppointmentHandler always dismisses the progress
        // dialog.
        Message message = new Message();
        message.what = 1;
        appointment.handler.sendMessage(message);
    }
}
