/*
 * Empties the unbind screen's mobile field on click, and setText also triggers any TextWatcher
 * attached to that field.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class UnbindMobileClearClickListener implements View.OnClickListener {
    final UserUnBindMobileActivity activity;

    UnbindMobileClearClickListener(final UserUnBindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.mobileEdit.setText("");
    }
}
