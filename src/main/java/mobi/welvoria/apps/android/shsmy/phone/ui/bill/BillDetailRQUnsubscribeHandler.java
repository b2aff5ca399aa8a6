/*
 * Handles the unsubscribe result for BillDetail_RQActivity. msg.obj is read as a Map, and only a
 * "success" value whose text equals "200", ignoring case, counts as success. Success shows a
 * toast, sets RESULT_OK and finishes the activity. Any other value shows a toast with the returned
 * message.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillDetailRQUnsubscribeHandler extends Handler {
    final BillDetail_RQActivity activity;
    
    BillDetailRQUnsubscribeHandler(BillDetail_RQActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            Map returnObject = (Map) msg.obj;
            if (returnObject != null) {
                // Exceptions while reading the map, such as a missing "message" entry, are caught
                // and dropped, so that case gives no feedback.
                try {
                    Object status = returnObject.get("success");
                    String message = returnObject.get("message").toString();
                    if (status == null || !status.toString().equalsIgnoreCase("200")) {
                        ToastUtils.showToast(this.activity, "退订失败，服务器返回 " + message + "！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    ToastUtils.showToast(this.activity, "退订成功！", Toast.LENGTH_LONG).show();
                    this.activity.setResult(Activity.RESULT_OK);
                    this.activity.finish();
                } catch (Exception e) {
                }
            }
        }
    }
}
