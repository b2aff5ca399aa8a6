/*
 * Handles messages from CheckUpdateThread on the looper of the thread that constructs it. Message
 * code 0, sent when the update check returns false, shows a long "already latest version" toast on
 * the settings activity; other codes are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class LatestVersionHandler extends Handler {
    final PersonSettingActivity activity;

    LatestVersionHandler(final PersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            final Toast toast =
                    ToastUtils.showToast(activity, "已经是最新版本", Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
