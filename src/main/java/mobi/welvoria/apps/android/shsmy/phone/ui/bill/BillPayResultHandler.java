/*
 * Reports the payment callback result, which BillPaySubmitThread posts as code 0. A success value
 * of "200" shows a toast, sets RESULT_OK and closes the payment screen. Any other value shows the
 * server's message, and a null map shows a generic failure message.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillPayResultHandler extends Handler {
    final BillPayActivity activity;
    BillPayResultHandler(BillPayActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            Map<String, Object> map = (Map<String, Object>) msg.obj;

            try {
                if (map != null) {// 判断业务结果
                    if (map.get("success") != null
                            && map.get("success").toString()
                                    .equalsIgnoreCase("200")) {
                        ToastUtils.showToast(this.activity, "支付回调成功",
                                Toast.LENGTH_LONG).show();

                        // 缴费成功
                        this.activity.setResult(Activity.RESULT_OK);

                        // 关闭当前页面
                        this.activity.finish();
                    } else {
                        // The message is concatenated without toString, so a missing message key
                        // shows the text "null" instead of throwing.
                        ToastUtils
                                .showToast(
                                        this.activity,
                                        "支付回调失败，服务器返回"
                                                + map.get("message"), Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    ToastUtils.showToast(this.activity, "支付回调失败，服务器返回异常",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
            }
        }
    }
}
