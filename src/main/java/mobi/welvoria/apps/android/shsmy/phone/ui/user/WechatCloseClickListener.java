/*
 * Closes WechatMobileAuthActivity when the attached view is clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class WechatCloseClickListener implements View.OnClickListener {
    final WechatMobileAuthActivity activity;

    WechatCloseClickListener(final WechatMobileAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
