/*
 * Handles the unsubscribe result for BillDetail_DLActivity. It reads msg.obj as a Map with
 * "success" and "message" keys. Success means only a "success" value whose text equals "200",
 * ignoring case; it shows a toast, sets RESULT_OK and finishes the activity. Any other status
 * shows a toast with the server message.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillDetailDLUnsubscribeHandler extends Handler {
    final BillDetail_DLActivity activity;

    BillDetailDLUnsubscribeHandler(BillDetail_DLActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            Map<String, Object> returnObject = (Map) msg.obj;
            // A null map, like any what other than 0, produces no feedback at all.
            if (returnObject != null) {
                Object status = returnObject.get("success");
                String message = returnObject.get("message").toString();
                if (status == null || !status.toString().equalsIgnoreCase("200")) {
                    ToastUtils.showToast(this.activity, "退订失败，服务器返回 " + message + "！", Toast.LENGTH_LONG).show();
                    return;
                }
                ToastUtils.showToast(this.activity, "退订成功！", Toast.LENGTH_LONG).show();
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            }
        }
    }
}
