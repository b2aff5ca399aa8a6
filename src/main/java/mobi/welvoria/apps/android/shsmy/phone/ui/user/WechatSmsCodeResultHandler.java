/*
 * Reports the result of a code request on the looper given to the constructor. For a what-0
 * message it shows a success toast when the map's success entry reads true ignoring case, a
 * failure toast otherwise, and a server-error toast when the map is null.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class WechatSmsCodeResultHandler extends Handler {
    final WechatMobileAuthActivity activity;

    WechatSmsCodeResultHandler(final WechatMobileAuthActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);

        // Other what values are ignored, and unlike the unbind handler no message text from the
        // map is shown.
        if (msg.what == 0) {
            @SuppressWarnings("unchecked")
            Map<String, Object> result = (Map<String, Object>) msg.obj;

            if (result != null) {
                if (result.get("success") != null && result.get("success").toString().equalsIgnoreCase("true")) {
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
