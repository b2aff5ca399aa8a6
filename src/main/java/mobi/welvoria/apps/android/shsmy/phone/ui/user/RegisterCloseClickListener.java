/*
 * Closes the registration screen by finishing its UserRegisterActivity when the attached view is
 * clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class RegisterCloseClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    RegisterCloseClickListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
