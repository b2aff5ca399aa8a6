/*
 * Runs on the given Looper and turns the SMS-code result posted as what 0 into a success or
 * failure toast; other message codes are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BindValidCodeResultHandler extends Handler {
    final UserBindValidCodeActivity activity;

    BindValidCodeResultHandler(UserBindValidCodeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                @SuppressWarnings("unchecked")
                Map<String, Object> result = (Map<String, Object>)msg.obj;
                if (result != null) {
                    // Success needs a "success" entry whose string form equals "true" ignoring
                    // case, so a Boolean true or the text "TRUE" both count, while a missing key
                    // counts as failure.
                    if (result.get("success") != null
                            && result.get("success").toString().equalsIgnoreCase("true")) {
                        ToastUtils.showToast(this.activity, "获取验证码成功", Toast.LENGTH_LONG).show();
                    } else {
                        ToastUtils.showToast(this.activity, "获取验证码失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null map means the service returned nothing usable, and it gets its own
                    // failure message.
                    ToastUtils.showToast(this.activity, "获取验证码失败，服务器返回异常", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
