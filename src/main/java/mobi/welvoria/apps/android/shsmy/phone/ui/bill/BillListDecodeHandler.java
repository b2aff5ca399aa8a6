/*
 * Acts on the decoded result of a scanned code, which BillDecodeThread delivers on the handler's
 * looper as message code 0. If the map's success value is "200", it opens the confirmation screen
 * with the account, company ID and type that the map carries. Any other success value shows the
 * server's message in a toast. A null map, or any other message code, is ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillListDecodeHandler extends Handler {
    final BillListActivity activity;
    BillListDecodeHandler(BillListActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            Map<String, Object> map = (Map<String, Object>) msg.obj;// 获取解码参数对象

            if (map != null) {// 解码结果判断
                try {
                    // Both success and message are turned into strings before the check, so a
                    // missing key throws. The empty catch then ends handling with no toast and no
                    // navigation.
                    String success = map.get("success").toString();// 获取成功标志
                    String message = map.get("message").toString();// 获取结果说明

                    if (success != null
                            && success.equalsIgnoreCase("200")) {// 解码成功，获取解码参数
                        String account = map.get("account").toString();// 获取账户信息
                        String companyId = map.get("companyId").toString();// 获取单位ID
                        String type = map.get("type").toString();// 获取订阅方式

                        // 启动针对活动并携带相关参数
                        Intent bill_confirm_intent = new Intent(this.activity,
                                BillConfirmActivity.class);
                        bill_confirm_intent.putExtra("account", account);
                        bill_confirm_intent.putExtra("companyId", companyId);
                        bill_confirm_intent.putExtra("type", type);

                        // Request code 1000 marks this confirmation result when it returns to the
                        // list screen.
                        this.activity.startActivityForResult(
                                bill_confirm_intent,
                                1000);// 跳转到确定订阅页面
                    } else {
                        ToastUtils.showToast(this.activity,"解码失败，服务器返回" + message, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                }
            }
        }
    }
}
