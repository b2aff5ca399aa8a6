/*
 * Fetches the required-object text for affairsType into subjectLabel. On a worker thread it then
 * posts 1 to the Sb_expandable handler to continue the loading chain, or 5 when success is not
 * "true".
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Message;
import android.util.Log;

import mobi.welvoria.apps.android.shsmy.phone.sb.utils.HttpUtils;
import mobi.welvoria.apps.android.shsmy.phone.sb.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于获取信息的 Runnable
 */
final class ExpandableMessageLoader implements Runnable {
    final Sb_expandable expandable;

    ExpandableMessageLoader(Sb_expandable owner) {
        expandable = owner;
    }

    @Override
    public final void run() {
        // affairsType is the last path segment of the request.
        String url = AppUtils.appDataPath + "rest/ebs/affairsmgmt/reqobj/" + expandable.affairsType;
        Log.i("url", url + "");
        String strResult = HttpUtils.get(url);
        Log.i("strResult_expandable", strResult + "");
        // For an empty or null reply, and in the JSONException catch, no message is posted at all.
        if (strResult != null && strResult.length() != 0) {
            try {
                JSONObject jsonResult = new JSONObject(strResult);
                String success = jsonResult.getString("success");
                // 对应控件赋值
                expandable.subjectLabel = jsonResult.getString("message");
                Message message = new Message();
                Log.i("message_obj", expandable.subjectLabel);
                if (success.equals("true")) {
                    // 显示情况
                    if (expandable.subjectLabel != null) {
                        message.what = 1;
                        expandable.handler.sendMessage(message);
                    } else {
                        expandable.subjectLabel = "";
                        message.what = 1;
                        expandable.handler.sendMessage(message);
                    }
                } else {
                    message.what = 5;
                    expandable.handler.sendMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
