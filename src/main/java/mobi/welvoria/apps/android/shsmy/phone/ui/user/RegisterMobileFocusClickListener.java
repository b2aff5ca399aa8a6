/*
 * Gives the registration mobile field input focus when the attached view is clicked, then marks
 * that field focusable.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class RegisterMobileFocusClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    RegisterMobileFocusClickListener(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mobileEdit.requestFocus();
        activity.mobileEdit.setFocusable(true);
    }
}
