/*
 * Puts input focus in the new-mobile field mobileEdit when the bound view is clicked, mirroring
 * the current-mobile focus listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ChangeMobileNewFocusListener implements View.OnClickListener {
    final UserChangeMobileActivity activity;

    ChangeMobileNewFocusListener(UserChangeMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mobileEdit.requestFocus();
        this.activity.mobileEdit.setFocusable(true);
    }
}
