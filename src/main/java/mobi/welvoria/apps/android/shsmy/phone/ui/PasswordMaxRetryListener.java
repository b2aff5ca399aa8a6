/*
 * Reacts to the gesture view's onRetry callback on the locus login screen. It shows a long toast,
 * clears the pattern view and opens LoginActivity for account login. PasswordRetryFinisher then
 * finishes the gesture screen 200 ms later. Any exception along the way is printed and swallowed.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusDrawListener;

class PasswordMaxRetryListener implements LocusDrawListener {

    final LocusLoginActivity activity;

    PasswordMaxRetryListener(final LocusLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        try {
            ToastUtils.showToast(activity, "\u5bc6\u7801\u8f93\u5165\u8d85\u8fc7\u6700\u5927\u5c1d\u8bd5\u6b21\u6570\uff0c\u8bf7\u8f93\u5165\u8d26\u53f7\u5bc6\u7801\u540e\u91cd\u65b0\u8bbe\u7f6e", Toast.LENGTH_LONG).show();
            activity.clearPasswordView();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            new Thread(new PasswordRetryFinisher(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
