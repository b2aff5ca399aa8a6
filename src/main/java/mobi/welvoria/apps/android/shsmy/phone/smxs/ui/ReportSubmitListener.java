/*
 * Handles the report button. Blank or whitespace-only content gets a toast and stops. Otherwise
 * the stored user is loaded and a Task2 is built from the text, the user's name and id card, the
 * current local time, and the app's saved address and coordinates, then sent from a new thread.
 * When no user info is loaded, nothing is sent and no message is shown.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.smxs.api.ApiClient;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * 上报按钮提交事件
 */
final class ReportSubmitListener implements View.OnClickListener {

    ReportSubmitListener(SMXS_ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A blank entry only shows the toast and sends nothing.
        if ("".equals(activity.contentEdit.getText().toString().trim())) {
            ToastUtils.showToast(activity, "请输入话题内容！", Toast.LENGTH_LONG).show();
            return;
        }
        UserSession.getInstance();
        UserInfo userInfo = UserSession.loadUserInfo();
        if (userInfo != null) {
            // Unlike the check above, the text is sent untrimmed.
            final String content = activity.contentEdit.getText().toString();
            Task2 task = new Task2();
            // This one local time string fills both the date and the status field.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            task.setTitle(Utils.getTaskName());
            task.setDetail(content);
            task.setUsername(userInfo.getUsername());
            task.setRemark(userInfo.getIdcard());
            task.setTimestamp(2L);
            task.setDate(time);
            task.setStatus(time);
            task.setLocation(activity.app.addressText);
            task.setLatitude(activity.app.locationData.latitude);
            task.setLongitude(activity.app.locationData.longitude);
            // The network send runs off the UI thread, and its result is not reported back to the
            // screen.
            new Thread(() -> ApiClient.sendTask(task)).start();
        }
    }

    final SMXS_ReportActivity activity;
}
