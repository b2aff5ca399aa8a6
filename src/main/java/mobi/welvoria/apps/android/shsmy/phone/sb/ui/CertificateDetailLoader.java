/*
 * Loads one order's detail by orderId and copies selected keys into fields on
 * Sb_appoint_certificate. Its handler then receives 1 to show them or 2 to report failure. It is
 * meant to run on a worker thread, and it hands results back only through handler messages.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Message;
import android.util.Log;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取详情的Runnable
 */
final class CertificateDetailLoader implements Runnable {
    final Sb_appoint_certificate certificate;

    CertificateDetailLoader(Sb_appoint_certificate owner) {
        certificate = owner;
    }

    /**
     * Runs off the UI thread. It posts 1 only when success is exactly "true", and 2 on a JSON
     * error, an empty reply or any other success value.
     */
    @Override
    public final void run() {
        // The order id is the last path segment, so a null orderId is sent as the text "null".
        String url = AppUtils.appDataPath + "rest/ebs/affairsorder/detail/" + certificate.orderId;
        Log.i("url", url + "");
        String strResult = HttpUtils.get(url);
        Log.i("strResult_remind", strResult + "");
        if (strResult != null && strResult.length() != 0) {
            try {
                JSONObject jsonResult = new JSONObject(strResult);
                // If the success key is missing, getString throws and the catch posts 2.
                String success = jsonResult.getString("success");
                // When success is not "true", none of the fields are changed and message 2 is
                // sent.
                if (success.equals("true")) {
                    // Fields are set one at a time. If a later key is missing, the fields before
                    // it are already overwritten and 2 is still posted. orderdate goes into
                    // statusText, organtelephone into phone and usertelephone into telephone.
                    certificate.affairContent = jsonResult.getString("affairsname");
                    certificate.institution = jsonResult.getString("organname");
                    certificate.address = jsonResult.getString("address");
                    certificate.statusText = jsonResult.getString("orderdate");
                    certificate.time = jsonResult.getString("ordertime");
                    certificate.idNumber = jsonResult.getString("orderid");
                    certificate.phone = jsonResult.getString("organtelephone");
                    certificate.telephone = jsonResult.getString("usertelephone");
                    Log.i("affairsname", certificate.affairContent + "*");
                    Log.i("organname", certificate.institution + "*");
                    Log.i("organaddr", certificate.address + "*");
                    Log.i("orderdate", certificate.statusText + "*");
                    Log.i("ordertime", certificate.time + "*");
                    Log.i("orderid", certificate.idNumber + "*");

                    Message message = new Message();
                    message.what = 1;
                    certificate.handler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.what = 2;
                    certificate.handler.sendMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Message message = new Message();
                message.what = 2;
                certificate.handler.sendMessage(message);
            }
        } else {
            Message message = new Message();
            message.what = 2;
            certificate.handler.sendMessage(message);
        }
    }
}
