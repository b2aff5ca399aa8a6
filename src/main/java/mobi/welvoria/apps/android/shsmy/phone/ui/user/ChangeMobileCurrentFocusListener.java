package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

/**
 * Puts input focus in curMobileEdit when the bound view is clicked, so a tap beside the
 * current-mobile field still starts editing it.
 */
final class ChangeMobileCurrentFocusListener implements View.OnClickListener {
    final UserChangeMobileActivity activity;

    ChangeMobileCurrentFocusListener(UserChangeMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.curMobileEdit.requestFocus();
        this.activity.curMobileEdit.setFocusable(true);
    }
}
