/*
 * Receives each drawn gesture pattern on the locus login screen and checks it through the pattern
 * view's checkPassword. On a match it shows a toast, clears the view and opens MainActivity, and
 * GestureLoginFinisher finishes the login screen 200 ms later on a separate thread. On a mismatch
 * it shows a different toast and clears the drawn pattern so the user can try again.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusPatternListener;

class GestureLoginListener implements LocusPatternListener {

    final LocusLoginActivity activity;

    GestureLoginListener(final LocusLoginActivity locusLoginActivity) {
        activity = locusLoginActivity;
    }

    @Override
    public final void onValueSelected(String pattern) {
        try {
            if (activity.passwordView.checkPassword(pattern)) {
                ToastUtils.showToast(activity, "\u624b\u52bf\u5bc6\u7801\u767b\u9646\u6210\u529f\uff01", Toast.LENGTH_LONG).show();
                activity.clearPasswordView();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                new Thread(new GestureLoginFinisher(this)).start();
            } else {
                ToastUtils.showToast(activity, "\u624b\u52bf\u5bc6\u7801\u8f93\u5165\u9519\u8bef,\u8bf7\u91cd\u65b0\u8f93\u5165", Toast.LENGTH_LONG).show();
                activity.passwordView.clearPassword();
            }
        } catch (Exception e) {
            // Any exception from the check or the UI calls is printed and swallowed, so the
            // pattern callback never throws.
            e.printStackTrace();
        }
    }
}
