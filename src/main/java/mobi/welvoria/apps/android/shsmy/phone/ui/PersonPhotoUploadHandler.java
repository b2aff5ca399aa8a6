/*
 * Handles the outcome of a portrait upload, delivered as message 0 whose obj is the server's
 * response map. If success parses to true and a non-empty portrait URL is present, the handler
 * updates the session user's head picture, sets RESULT_OK and finishes the activity. Otherwise a
 * toast explains the failure. In both cases the progress dialog is dismissed.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

/**
 * A handler to process uploading result. 
 */
final class PersonPhotoUploadHandler extends Handler {

    final PersonPhotoActivity activity;// this activity

    PersonPhotoUploadHandler(final PersonPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            @SuppressWarnings("unchecked")
            final Map<String, Object> map = (Map<String, Object>) msg.obj;

            // Boolean.parseBoolean accepts only "true", ignoring case, so a success value of "yes"
            // or 1 counts as failure.
            if (map != null && map.get("success") != null
                    && Boolean.parseBoolean(map.get("success").toString())) {

                // Portrait URL returned by the server.
                final String imgUrl =
                        map.get("portrait") == null ? "" : map.get("portrait")
                                .toString();
                // A missing portrait entry becomes the empty string and takes the error branch.
                if (imgUrl.length() > 0) {
                    // Refresh user session
                    final UserSession userSession = UserSession.getInstance();
                    final UserInfo loginUser = userSession.loadUserInfo();
                    loginUser.setHeadpic(imgUrl);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastUtils
                            .showToast(
                                    this.activity,
                                    "网络连接不好或服务器出现异常，服务器返回头像图片的地址为空",
                                    Toast.LENGTH_LONG).show();
                }
            } else {
                ToastUtils.showToast(this.activity, "上传图片不成功，网络连接不好或服务器出现异常了",
                        Toast.LENGTH_LONG).show();
            }

            // Runs after both the success and the failure branches, but not for message codes
            // other than 0.
            activity.progressDialog.dismiss();
        }
    }

}
