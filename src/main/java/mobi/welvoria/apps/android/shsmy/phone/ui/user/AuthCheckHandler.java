/*
 * Runs on the Looper it is given and turns the result map of an SMS code check, posted as message
 * 0, into user feedback. A map whose success flag is true and whose match value reads "true" ends
 * the activity and hands the entered mobile number back to its caller. Every other result map only
 * shows a long toast and leaves the activity open for another try.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class AuthCheckHandler extends Handler {
    final WechatMobileAuthActivity activity;

    AuthCheckHandler(WechatMobileAuthActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message 0 carries a result map; other message codes are ignored.
        if (msg.what == 0) {
            Map<String, Object> map = (Map<String, Object>) msg.obj;

            if (map != null) {
                // The success value is unboxed as a Boolean, unlike match, which is compared as
                // text.
                if ((Boolean) map.get("success")) {
                    // The case-insensitive text comparison accepts both a Boolean true and a
                    // string such as "TRUE".
                    if (map.get("match") != null
                            && map.get("match").toString()
                                    .equalsIgnoreCase("true")) {
                        ToastUtils.showToast(activity,
                                "\u9A8C\u8BC1\u9A8C\u8BC1\u7801\u6210\u529F", Toast.LENGTH_LONG)
                                .show();

                        Intent intent;
                        intent = new Intent();
                        intent.putExtra("mobile", activity.mobileNumber);
                        // Result code 300 and the mobile extra are what the starting activity
                        // receives in its result callback; finish() then returns control there.
                        activity.setResult(300, intent);
                        activity.finish();

                    } else {
                        ToastUtils
                                .showToast(
                                        activity,
                                        "\u9A8C\u8BC1\u7801\u9519\u8BEF\u6216\u8FC7\u671F",
                                        Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A missing msg becomes an empty suffix, so the toast never ends in "null".
                    String msgStr = "";
                    if (map.get("msg") == null) {
                        msgStr = "";
                    } else {
                        msgStr = map.get("msg").toString();
                    }
                    ToastUtils
                            .showToast(
                                    activity,
                                    "\u9A8C\u8BC1\u9A8C\u8BC1\u7801\u5931\u8D25\uFF0C\u670D\u52A1\u5668\u8FD4\u56DE"
                                            + msgStr, Toast.LENGTH_LONG).show();
                }
            } else {
                ToastUtils
                        .showToast(
                                activity,
                                "\u9A8C\u8BC1\u9A8C\u8BC1\u7801\u5931\u8D25\uFF0C\u670D\u52A1\u5668\u8FD4\u56DE\u5F02\u5E38",
                                Toast.LENGTH_LONG).show();
            }
        }
    }
}
