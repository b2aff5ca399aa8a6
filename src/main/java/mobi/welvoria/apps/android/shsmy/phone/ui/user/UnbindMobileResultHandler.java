/*
 * Handles the unbind reply on the looper given to its constructor. A what-0 message carries the
 * service's result map; on success the activity returns RESULT_OK and finishes, while a failure or
 * a null map leaves the screen open with a toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class UnbindMobileResultHandler extends Handler {
    final UserUnBindMobileActivity activity;

    UnbindMobileResultHandler(final UserUnBindMobileActivity activity, final Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            @SuppressWarnings("unchecked")
            Map<String, Object> result = (Map<String, Object>) msg.obj;

            try {
                if (result != null) {
                    // The success entry is compared as text ignoring case, so a Boolean true or
                    // the string "TRUE" both count, and a missing entry counts as failure.
                    if (result.get("success") != null && result.get("success").toString().equalsIgnoreCase("true")) {
                        ToastUtils.showToast(activity, "解绑手机成功", Toast.LENGTH_LONG).show();
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        // A missing msg entry becomes an empty string, so the failure toast still
                        // shows, with nothing after its prefix.
                        String errMsg = result.get("msg") == null ? "" : result.get("msg").toString();
                        ToastUtils.showToast(activity, "解绑手机失败，服务器返回" + errMsg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    ToastUtils.showToast(activity, "解绑手机失败，服务器返回异常", Toast.LENGTH_LONG).show();
                }
            } catch (final Exception e) {
            }
        }
    }
}
