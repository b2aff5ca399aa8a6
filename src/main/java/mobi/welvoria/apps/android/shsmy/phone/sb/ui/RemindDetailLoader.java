/*
 * Loads one order's detail by orderId into fields on Sb_appoint_remind. It also derives a morning
 * or afternoon label from the booked slot. It runs on a worker thread and signals RemindHandler
 * with 1 to show the detail or 2 for a network-failure toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Message;
import android.util.Log;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取预约提醒详情的Runnable
 */
final class RemindDetailLoader implements Runnable {
    final Sb_appoint_remind remind;

    RemindDetailLoader(Sb_appoint_remind owner) {
        remind = owner;
    }

    /**
     * Runs off the UI thread. It posts 1 after all fields are set, and 2 on a JSON error, a
     * missing key or an empty reply.
     */
    @Override
    public final void run() {
        String url = AppUtils.appDataPath + "rest/ebs/affairsorder/detail/" + remind.orderId;
        Log.i("url", url + "");
        String strResult = HttpUtils.get(url);
        Log.i("strResult_remind", strResult + "");
        if (strResult != null && strResult.length() != 0) {
            try {
                JSONObject jsonResult = new JSONObject(strResult);
                // success is required to exist but is never compared, so a reply whose success is
                // not "true" still posts 1 if every key is present.
                String success = jsonResult.getString("success");
                // Fields are assigned in order. A missing key leaves the fields before it
                // overwritten and jumps to the catch. organcode goes into status, and the key
                // telephone into telephone.
                remind.matter = jsonResult.getString("affairsname");
                remind.institution = jsonResult.getString("organname");
                remind.address = jsonResult.getString("address");
                remind.date = jsonResult.getString("orderdate");
                // ordertime (a slot key such as TIME_07_00_TO_07_30) is kept in remark and then
                // turned into the half-day label below.
                remind.remark = jsonResult.getString("ordertime");
                remind.idNumber = jsonResult.getString("orderid");
                remind.status = jsonResult.getString("organcode");
                remind.telephone = jsonResult.getString("telephone");
                Log.i("affairsname", remind.matter + "*");
                Log.i("organname", remind.institution + "*");
                Log.i("organaddr", remind.address + "*");
                Log.i("orderdate", remind.date + "*");
                Log.i("ordertime", remind.remark + "*");
                Log.i("orderid", remind.idNumber + "*");
                Log.i("organcode", remind.status + "*");
                // 处理时间
                if (remind.remark.startsWith("TIME_0") || remind.remark.startsWith("TIME_10")
                        || remind.remark.startsWith("TIME_11"))
                    remind.time = "上午";
                else
                    remind.time = "下午";

                Message message = new Message();
                message.what = 1;
                remind.handler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
                Message message = new Message();
                message.what = 2;
                remind.handler.sendMessage(message);
            }
        } else {
            Message message = new Message();
            message.what = 2;
            remind.handler.sendMessage(message);
        }
    }
}
