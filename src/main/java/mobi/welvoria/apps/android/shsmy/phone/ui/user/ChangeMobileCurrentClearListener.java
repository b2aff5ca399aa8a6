package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

/**
 * Empties the current-mobile field curMobileEdit on click; the new-mobile field, mobileEdit, has
 * its own clear listener.
 */
final class ChangeMobileCurrentClearListener implements View.OnClickListener {
    final UserChangeMobileActivity activity;

    ChangeMobileCurrentClearListener(UserChangeMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.curMobileEdit.setText("");
    }
}
