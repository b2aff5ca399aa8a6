/*
 * Moves input focus to checkCodeEdit when the bound view is clicked, so a tap outside the field
 * itself still starts editing the code.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class BindValidCodeFocusListener implements View.OnClickListener {
    final UserBindValidCodeActivity activity;

    BindValidCodeFocusListener(UserBindValidCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.checkCodeEdit.requestFocus();
        this.activity.checkCodeEdit.setFocusable(true);
    }
}
