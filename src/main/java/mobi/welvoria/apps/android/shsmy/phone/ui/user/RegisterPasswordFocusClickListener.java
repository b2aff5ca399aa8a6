/*
 * Gives the registration password field input focus when the attached view is clicked, then marks
 * that field focusable.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class RegisterPasswordFocusClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    RegisterPasswordFocusClickListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordEdit.requestFocus();
        activity.passwordEdit.setFocusable(true);
    }
}
