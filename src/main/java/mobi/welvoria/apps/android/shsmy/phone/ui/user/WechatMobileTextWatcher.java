/*
 * Enables the send-code button only while the mobile field has text: after every edit, an empty
 * field disables the button and any text enables it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

final class WechatMobileTextWatcher implements TextWatcher {
    final WechatMobileAuthActivity activity;

    WechatMobileTextWatcher(final WechatMobileAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s) {

        // Both flags are set together and override whatever state the countdown handler left on
        // the same timeButton.
        if (s.length() <= 0) {
            activity.timeButton.setClickable(false);
            activity.timeButton.setEnabled(false);
        } else {
            activity.timeButton.setClickable(true);
            activity.timeButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
