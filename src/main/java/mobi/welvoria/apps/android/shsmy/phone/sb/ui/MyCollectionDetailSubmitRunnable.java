/*
 * Posts an appointment request built from the fields of Sb_mycollection_det and reports the
 * outcome through its uiHandler. It sends the account, affairs code, organ code, date, time and
 * trimmed telephone as form pairs. A reply whose success is "true" stores orderid and sends 1; any
 * other parsed reply sends 2 with the server's message. A null or empty reply, or a JSON error,
 * sends 6. It reads dateText and telEdit directly, so those views must exist before run.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;

final class MyCollectionDetailSubmitRunnable implements Runnable {
    final Sb_mycollection_det detailActivity;

    MyCollectionDetailSubmitRunnable(Sb_mycollection_det detailActivity) {
        this.detailActivity = detailActivity;
    }

    public final void run() {
        String url = new StringBuilder(String.valueOf(AppUtils.appDataPath)).append("rest/ebs/affairsorder/apply/").toString();
        Log.i("预约url", new StringBuilder(String.valueOf(url)).toString());
        List<NameValuePair> params = new ArrayList();
        // The date text is copied into orderDate and sent as orderdate.
        this.detailActivity.orderDate = this.detailActivity.dateText.getText().toString();
        // The account comes from AppUtils.getUserName. organCode, affairsType and selectedTime
        // must already be set on the activity before this runnable starts.
        params.add(new BasicNameValuePair("account", AppUtils.getUserName()));
        params.add(new BasicNameValuePair("affairscode", this.detailActivity.affairsType));
        params.add(new BasicNameValuePair("organcode", this.detailActivity.organCode));
        params.add(new BasicNameValuePair("orderdate", this.detailActivity.orderDate));
        Log.i("orderdate", new StringBuilder(String.valueOf(this.detailActivity.orderDate)).append("*").toString());
        params.add(new BasicNameValuePair("ordertime", this.detailActivity.selectedTime));
        Log.i("ordertime", new StringBuilder(String.valueOf(this.detailActivity.selectedTime)).toString());
        // The number is trimmed before sending; for example, " 123 " goes out as "123".
        params.add(new BasicNameValuePair("telephone", this.detailActivity.telEdit.getText().toString().trim()));
        Log.i("telephone", this.detailActivity.telEdit.getText().toString().trim());
        // HttpUtils.post returns the reply body as a string; a null or empty reply skips parsing
        // and ends as code 6.
        String strResult_infoentry = HttpUtils.post(url, params);
        // Log.i with a null message may throw, so the response is passed through String.valueOf
        // before the null check below.
        Log.i("strResult_infoentry", String.valueOf(strResult_infoentry));
        if (strResult_infoentry != null && strResult_infoentry.length() != 0) {
            try {
                JSONObject jsonResult = new JSONObject(strResult_infoentry);
                // getString throws when success or message is missing, so such a reply falls into
                // the catch and ends as code 6.
                String isResultSuccess = jsonResult.getString("success");
                String resultMessage = jsonResult.getString("message");
                Message message;
                // Only the exact text "true" counts as success; a value such as "TRUE" or "1" goes
                // to code 2.
                if (isResultSuccess.equals("true")) {
                    // orderId is stored before message 1 is sent, because the handler copies it
                    // into the intent for the next screen.
                    this.detailActivity.orderId = jsonResult.getString("orderid");
                    message = new Message();
                    message.what = 1;
                    this.detailActivity.uiHandler.sendMessage(message);
                    return;
                }
                // A refusal shows the server's message, and every other failure sends 6; both
                // dismiss appointProgress.
                message = new Message();
                message.what = 2;
                message.obj = resultMessage;
                this.detailActivity.uiHandler.sendMessage(message);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Message message = new Message();
        message.what = 6;
        this.detailActivity.uiHandler.sendMessage(message);
    }
}
