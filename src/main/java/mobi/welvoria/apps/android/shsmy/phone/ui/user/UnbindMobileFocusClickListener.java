/*
 * Gives the unbind screen's mobile field input focus when the attached view is clicked, then marks
 * that field focusable.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class UnbindMobileFocusClickListener implements View.OnClickListener {
    final UserUnBindMobileActivity activity;

    UnbindMobileFocusClickListener(final UserUnBindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.mobileEdit.requestFocus();
        activity.mobileEdit.setFocusable(true);
    }
}
