/*
 * Shows the outcome of a code request posted as message 0 on the given Looper. A success value
 * reading "true" in any case gives a success toast, any other value or a missing key gives a
 * failure toast, and a null map gives a separate toast for an unusable server reply.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class SendCodeResultHandler2 extends Handler {

    final FindPwdByMobileActivity activity;
    
    SendCodeResultHandler2(FindPwdByMobileActivity activity, Looper l){
        super(l);
        this.activity = activity;
    }
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            Map<String, Object> map = (Map<String, Object>) msg.obj;

            if (map != null) {
                // Comparing the text form accepts both a Boolean true and the string "true".
                if (map.get("success") != null
                        && map.get("success").toString()
                                .equalsIgnoreCase("true")) {
                    ToastUtils.showToast(activity, "获取验证码成功", Toast.LENGTH_LONG).show();
                } else {
                    ToastUtils.showToast(activity, "获取验证码失败", Toast.LENGTH_LONG).show();
                }
            } else {
                ToastUtils.showToast(activity, "获取验证码失败，服务器返回异常", Toast.LENGTH_LONG).show();
            }
        }
    }
}
