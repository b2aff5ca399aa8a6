/*
 * Reports the outcome of an unsubscribe request, which BillUnsubscribeThread posts as code 0. A
 * success value of "200" shows a confirmation toast and reloads the list. Any other value shows
 * the server's message. A null map is ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillListUnsubscribeHandler extends Handler {
    final BillListActivity activity;
    BillListUnsubscribeHandler(BillListActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            Map<String, Object> map = (Map<String, Object>) msg.obj;// 获取解除订阅结果对象

            if (map != null) {// 解除订阅结果判断
                try {
                    Object success = map.get("success");
                    // The success value is null-checked as an object, but message is converted to
                    // a string at once. So a missing message key throws, and the empty catch skips
                    // both toasts and the reload.
                    String message = map.get("message").toString();

                    if (success != null && success.toString().equalsIgnoreCase("200")) {// 解除订阅成功，提示退订成功并刷新订阅列表
                        ToastUtils.showToast(this.activity, "退订成功！",
                                Toast.LENGTH_LONG).show();
                        // 刷新订阅列表
                        this.activity.reload();
                    } else {
                        ToastUtils.showToast(this.activity,"退订失败，服务器返回 " + message + "！",Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                }
            }
        }
    }
}
