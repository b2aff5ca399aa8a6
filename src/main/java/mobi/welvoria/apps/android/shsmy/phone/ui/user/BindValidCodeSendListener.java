/*
 * Starts a new SMS code request for the activity's stored mobile number by calling sendValidCode
 * each time the bound view is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class BindValidCodeSendListener implements View.OnClickListener {
    final UserBindValidCodeActivity activity;

    BindValidCodeSendListener(UserBindValidCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 发送验证码
        this.activity.sendValidCode(this.activity.mobile);
    }
}
