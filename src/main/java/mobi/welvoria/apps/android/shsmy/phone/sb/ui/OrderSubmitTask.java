/*
 * Sends an appointment request to the affairsorder apply endpoint and turns the server reply into
 * a message for owner.uiHandler. The fields sent depend on owner.serviceType. AFFAIR_SERVICE sends
 * identity data from AppUtils plus the organ code chosen in the spinner. OTHER_SERVICE sends a
 * free-text or derived affair description and organCodeExtra. Both branches read the date and
 * telephone fields when the thread runs and record the date in owner.orderDate. Any other
 * serviceType sends nothing and posts no message.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs off the UI thread and reports back only through owner.uiHandler: 5 means the order was
 * accepted, 2 means the server said no, 6 means the reply was empty or not valid JSON.
 */
final class OrderSubmitTask implements Runnable {
    final Sb_mycollection_det owner;

    OrderSubmitTask(Sb_mycollection_det owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        JSONObject jobj = null;
        String message = null;
        String success = null;
        //办公室提交预约服务
        if(owner.serviceType.equals("AFFAIR_SERVICE")){
            String url_infoentry = AppUtils.appDataPath + "rest/ebs/affairsorder/apply/";
            Log.i("预约url", url_infoentry + "");

            List<NameValuePair> params_infoentry = new ArrayList<NameValuePair>();
            // orderDate is read from the date field here, on the worker thread, so what is sent is
            // whatever the field shows when the task runs.
            owner.orderDate = owner.dateText.getText().toString();
            params_infoentry.add(new BasicNameValuePair("name",AppUtils.getRealName())); //申请用户名
            params_infoentry.add(new BasicNameValuePair("idno",AppUtils.getIdCard())); //身份证号码
            params_infoentry.add(new BasicNameValuePair("account",AppUtils.getUserName())); //用户号码
            Log.i("account", AppUtils.getUserName());
            params_infoentry.add(new BasicNameValuePair("affairscode",owner.affairsType)); //办事类型
            Log.i("affairstype", owner.affairsType);
            // organCode is the value OrganSelectListener took from cachedItems for the selected
            // spinner row.
            params_infoentry.add(new BasicNameValuePair("organcode",owner.organCode)); //办事机构代码
            Log.i("organcode", owner.organCode + "");
            params_infoentry.add(new BasicNameValuePair("orderdate",owner.orderDate)); //预约日期
            Log.i("orderdate", owner.orderDate + "*");
            // selectedTime is the time-slot key last stored by TimeSlotSelectListener.
            params_infoentry.add(new BasicNameValuePair("ordertime",owner.selectedTime)); //预约时段
            Log.i("ordertime", owner.selectedTime + "");
            params_infoentry.add(new BasicNameValuePair("telephone",owner.telEdit.getText().toString().trim())); //联系电话
            Log.i("telephone", owner.telEdit.getText().toString().trim());
            params_infoentry.add(new BasicNameValuePair("servicetype",owner.serviceType));//服务类型

            // An empty or null reply is reported to the UI as message 6, the same as a reply that
            // is not valid JSON.
            String strResult_infoentry = HttpUtils.post(url_infoentry, params_infoentry);
            Log.i("strResult_infoentry", String.valueOf(strResult_infoentry));

            if (strResult_infoentry != null && strResult_infoentry.length() != 0){
                try {
                    jobj = new JSONObject(strResult_infoentry);
                    // getString throws JSONException when a key is absent. A reply lacking success
                    // or message, or lacking orderid after a true success, therefore ends in the
                    // catch block as message 6.
                    success = jobj.getString("success");
                    message = jobj.getString("message");

                    // Only the exact text "true" counts as success; any other value goes to the
                    // refusal branch.
                    if(success.equals("true")){
                        String orderid = jobj.getString("orderid");
                        // orderId is written before the message is sent, so it is already set when
                        // the handler processes message 5.
                        owner.orderId = orderid;
                        Message msg = new Message();
                        msg.what = 5;
                        owner.uiHandler.sendMessage(msg);
                    }
                    //false
                    else{
                        Message msg = new Message();
                        msg.what = 2;
                        // The server's message text travels in msg.obj so the UI can show it.
                        msg.obj = message;
                        owner.uiHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 6;
                    owner.uiHandler.sendMessage(msg);
                }
            } else {
                Message msg = new Message();
                msg.what = 6;
                owner.uiHandler.sendMessage(msg);
            }
        }
        //社区提交预约
        else if(owner.serviceType.equals("OTHER_SERVICE")){
            String url_infoentry = AppUtils.appDataPath + "rest/ebs/affairsorder/apply/";
            Log.i("预约url", url_infoentry + "");

            List<NameValuePair> params_infoentry = new ArrayList<NameValuePair>();

            // An empty content field falls back to serviceName followed by 服务. The emptiness test
            // runs on the untrimmed text, so a field of three spaces passes the test and is sent
            // as an empty string after trim.
            String affairType = owner.affairContentEdit.getText().toString().equals("") ? owner.serviceName + "服务" : owner.affairContentEdit.getText().toString().trim();
            params_infoentry.add(new BasicNameValuePair("affairscode",affairType)); //办事类型
            params_infoentry.add(new BasicNameValuePair("telephone",owner.telEdit.getText().toString().trim())); //联系电话
            owner.orderDate = owner.dateText.getText().toString();
            params_infoentry.add(new BasicNameValuePair("orderdate",owner.orderDate)); //预约日期
            // Unlike the first branch, the organ code comes from organCodeExtra instead of the
            // spinner-selected organCode, and no name or ID number is sent.
            params_infoentry.add(new BasicNameValuePair("organcode",owner.organCodeExtra)); //办事机构代码
            params_infoentry.add(new BasicNameValuePair("account",AppUtils.getUserName())); //用户号码
            params_infoentry.add(new BasicNameValuePair("ordertime",owner.selectedTime)); //预约时段
            params_infoentry.add(new BasicNameValuePair("servicetype",owner.serviceType));//服务类型

            String strResult_infoentry = HttpUtils.post(url_infoentry, params_infoentry);
            Log.i("strResult_infoentry", String.valueOf(strResult_infoentry));

            if (strResult_infoentry != null && strResult_infoentry.length() != 0){
                try {
                    jobj = new JSONObject(strResult_infoentry);
                    success = jobj.getString("success");
                    message = jobj.getString("message");

                    if(success.equals("true")){
                        String orderid = jobj.getString("orderid");
                        owner.orderId = orderid;
                        Message msg = new Message();
                        msg.what = 5;
                        owner.uiHandler.sendMessage(msg);
                    }
                    //false
                    else{
                        // Here msg.obj is left unset, so the server's message is not passed on.
                        Message msg = new Message();
                        msg.what = 2;
                        owner.uiHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 6;
                    owner.uiHandler.sendMessage(msg);
                }
            } else {
                Message msg = new Message();
                msg.what = 6;
                owner.uiHandler.sendMessage(msg);
            }
        }
    }
}
