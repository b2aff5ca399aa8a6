/*
 * Reports the outcome of a profile save posted as what 0 and, on success, closes the screen in one
 * of two ways depending on activity.noLogin.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class FillDataSaveHandler extends Handler {
    final UserFillDataActivity activity;

    FillDataSaveHandler(UserFillDataActivity activity, Looper looper) {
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
                try {
                    if (result != null) {
                        // As in the load handler, only a "success" entry reading "true" in any
                        // letter case counts; a missing key is a failure.
                        if (result.get("success") != null
                                && result.get("success").toString().equalsIgnoreCase("true")) {
                            ToastUtils.showToast(this.activity, "补全资料成功", Toast.LENGTH_LONG)
                                    .show();
                            // With noLogin set, the screen just finishes; otherwise it goes
                            // through finishWithResult with the stored mobile and password.
                            if (this.activity.noLogin) {
                                this.activity.finish();
                            } else {
                                UserFillDataActivity.finishWithResult(this.activity, this.activity.mobile, this.activity.password);
                            }
                        } else {
                            // The server's msg text, or an empty string when it is absent, follows
                            // the fixed failure prefix.
                            String reason = result.get("msg") == null ? "":result.get("msg").toString();
                            ToastUtils.showToast(this.activity, "补全资料失败，服务器返回" + reason, Toast.LENGTH_LONG)
                                    .show();
                        }
                    } else {
                        ToastUtils.showToast(this.activity, "补全资料失败，服务器返回异常", Toast.LENGTH_LONG)
                                .show();
                    }
                } catch (Exception e) {}
                break;
            default:
                break;
        }
    }
}
