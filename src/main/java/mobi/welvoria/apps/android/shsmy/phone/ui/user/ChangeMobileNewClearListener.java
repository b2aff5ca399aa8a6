/*
 * Empties the new-mobile field mobileEdit on click so the replacement number can be retyped,
 * leaving the current-mobile field untouched.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class ChangeMobileNewClearListener implements View.OnClickListener {
    final UserChangeMobileActivity activity;

    ChangeMobileNewClearListener(UserChangeMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mobileEdit.setText("");
    }
}
