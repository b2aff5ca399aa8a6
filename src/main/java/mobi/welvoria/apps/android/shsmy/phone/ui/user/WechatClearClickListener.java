/*
 * Clears the verification code field of WechatMobileAuthActivity, reaching the activity through
 * the WechatClearTextWatcher that installed this listener; setText(null) leaves the field empty.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class WechatClearClickListener implements View.OnClickListener {
    final WechatClearTextWatcher watcher;

    WechatClearClickListener(final WechatClearTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void onClick(final View v) {
        watcher.activity.codeEdit.setText(null);
    }
}
