/*
 * Handles the save and reset buttons on the gesture setup screen, using the pattern that
 * GestureSetListener writes into the activity's password field. Save stores a non-blank pattern,
 * shows a toast, opens MainActivity and finishes the setup screen 200 ms later through
 * GestureSetFinisher. A blank pattern only gets a warning toast. Reset clears both the drawn view
 * and the stored string.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringUtils;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusPassWordView;

class GestureSetClickListener implements View.OnClickListener {
    final LocusSetActivity activity;

    GestureSetClickListener(final LocusSetActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (v.getId() == R.id.tvSave){
            if (StringUtils.isNotBlank(activity.password)) {
                LocusPassWordView.savePassword(activity.password);
                LocusSetActivity.showToast(activity, "\u624b\u52bf\u5bc6\u7801\u8bbe\u7f6e\u6210\u529f,\u8bf7\u8bb0\u4f4f\u5bc6\u7801.");
                activity.clearPasswordView();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                new Thread(new GestureSetFinisher(this)).start();
            } else {
                LocusSetActivity.showToast(activity, "\u624b\u52bf\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a,\u8bf7\u8f93\u5165\u5bc6\u7801.");
            }
        } else if (v.getId() == R.id.tvReset) {
            activity.passwordView.clearPassword();
            // The stored string is cleared together with the view so the two stay in step.
            activity.password = "";
        }
    }
}
