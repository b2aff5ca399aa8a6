/*
 * Fills the profile form from the map posted as what 0, or shows why loading failed; other message
 * codes are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class FillDataLoadHandler extends Handler {
    final UserFillDataActivity activity;

    FillDataLoadHandler(UserFillDataActivity activity, Looper looper) {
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
                        // Success needs a "success" entry whose text is "true" ignoring case;
                        // anything else, including a missing key, is treated as failure.
                        if (result.get("success") != null
                                && result.get("success").toString().equalsIgnoreCase("true")) {
                            // Each field takes its map entry's string form, or an empty string
                            // when the key is absent. Server keys differ from field names: for
                            // example, sscard fills sbCardEdit, driveId fills driveCardEdit and
                            // carNumber fills carCardEdit.
                            this.activity.sbCardEdit.setText(result.get("sscard") == null ? "":result.get("sscard").toString());
                            this.activity.ybCardEdit.setText(result.get("ybcard") == null ? "":result.get("ybcard").toString());
                            this.activity.gjjCardEdit.setText(result.get("gjjcard") == null ? "":result.get("gjjcard").toString());
                            this.activity.driveCardEdit.setText(result.get("driveId") == null ? "":result.get("driveId").toString());
                            this.activity.carCardEdit.setText(result.get("carNumber") == null ? "":result.get("carNumber").toString());
                            this.activity.nameCardEdit.setText(result.get("name") == null ? "":result.get("name").toString());
                            this.activity.idCardEdit.setText(result.get("idcard") == null ? "":result.get("idcard").toString());
                        } else {
                            // The server's msg entry, or an empty string when it is absent, is
                            // appended to the failure text.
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
