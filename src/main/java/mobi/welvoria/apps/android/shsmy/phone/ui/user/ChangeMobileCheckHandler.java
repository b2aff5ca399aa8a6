/*
 * Receives the mobile-status lookup posted as what 0 and either rejects a number already bound to
 * an account or moves on to code verification for it. The mobile to continue with is fixed at
 * construction, so a different number needs a new handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class ChangeMobileCheckHandler extends Handler {
    final UserChangeMobileActivity activity;
    private final String mobile;

    ChangeMobileCheckHandler(UserChangeMobileActivity activity, Looper looper, String mobile) {
        super(looper);
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                @SuppressWarnings("unchecked")
                Map<String, Object> result = (Map<String, Object>)msg.obj;
                if (result != null) {
                    if (result.get("isBind") != null
                            && result.get("isBind").toString().equalsIgnoreCase("true")) {
                        // The bound account's username passes through StringUtils.maskString with
                        // arguments 1 and 1 before it appears in the toast; this branch relies on
                        // the map holding a username entry whenever isBind is true.
                        String username = StringUtils.maskString(result.get("username").toString(), 1, 1);
                        ToastUtils.showToast(this.activity, "该手机号已经绑定" + username + "了", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        // Any isBind value other than "true" ignoring case, including a missing
                        // key, counts as unbound and proceeds.
                        UserChangeMobileActivity.startValidCode(this.activity, this.mobile);
                    }
                } else {
                    ToastUtils.showToast(this.activity, "检查手机状态失败，服务器返回异常", Toast.LENGTH_LONG)
                            .show();
                }
                break;
            default:
                break;
        }
    }
}
