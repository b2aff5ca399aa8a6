/*
 * Turns RemindDetailLoader's result message into UI on the Sb_appoint_remind screen. For 1 it
 * dismisses the progress dialog and shows the detail. For 2 it dismisses the dialog and toasts a
 * network failure.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 用于显示内容的Handler
 */
final class RemindHandler extends Handler {
    final Sb_appoint_remind remind;

    RemindHandler(Sb_appoint_remind owner) {
        remind = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 更新显示
                remind.progressDialog.dismiss();
                Sb_appoint_remind.showDetail(remind);
                break;
            case 2:
                // 提示网络连接失败
                remind.progressDialog.dismiss();
                Toast.makeText(remind.context, "网络连接失败", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
