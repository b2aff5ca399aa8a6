/*
 * Empties the registration mobile field on click, and setText also triggers any TextWatcher
 * attached to that field.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class RegisterMobileClearClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    RegisterMobileClearClickListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mobileEdit.setText("");
    }
}
