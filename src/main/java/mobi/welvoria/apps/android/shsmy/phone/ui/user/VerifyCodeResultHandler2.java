/*
 * Handles the verification result posted as message 0 on the given Looper. A match value reading
 * "true" shows a success toast and opens the next step for the stored username. Any other match
 * value gives an error toast, and a null map gives a server-error toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class VerifyCodeResultHandler2 extends Handler {

    final FindPwdByMobileActivity activity;

    VerifyCodeResultHandler2(FindPwdByMobileActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            Map<String, Object> map = (Map<String, Object>) msg.obj;

            if (map != null) {
                // Only match is read here; the success key is not consulted.
                if (map.get("match") != null
                        && map.get("match").toString()
                                .equalsIgnoreCase("true")) {
                    ToastUtils
                            .showToast(activity, "验证验证码成功", Toast.LENGTH_LONG)
                            .show();

                    // isReal picks the route: ID card details with request code 100, otherwise
                    // password reset with request code 200, so the two results can be told apart
                    // when they return.
                    if (activity.isReal) {
                        Intent e = new Intent(activity,
                                FindPwdIdCardInfoActivity.class);
                        e.putExtra("username", activity.username);
                        activity.startActivityForResult(e, 100);
                    } else {
                        Intent e = new Intent(activity,
                                ResetPwdActivity.class);
                        e.putExtra("username", activity.username);
                        activity.startActivityForResult(e, 200);
                    }

                } else {
                    ToastUtils.showToast(activity, "验证码错误或过期", Toast.LENGTH_LONG).show();
                }
            } else {
                ToastUtils.showToast(activity, "验证验证码失败，服务器返回异常", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }
}
