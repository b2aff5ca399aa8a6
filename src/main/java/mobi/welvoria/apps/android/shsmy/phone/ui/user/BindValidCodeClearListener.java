/*
 * Clears the activity's checkCodeEdit field when the bound view is clicked, so the user can retype
 * the verification code from scratch.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class BindValidCodeClearListener implements View.OnClickListener {
    final UserBindValidCodeActivity activity;

    BindValidCodeClearListener(UserBindValidCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.checkCodeEdit.setText("");
    }
}
