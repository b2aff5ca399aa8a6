/*
 * Toggles curClearButton between VISIBLE and INVISIBLE depending on whether the watched text is
 * empty, then calls updateNextState.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ChangeMobileTextWatcher implements TextWatcher {
    final UserChangeMobileActivity activity;

    ChangeMobileTextWatcher(UserChangeMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            this.activity.curClearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.curClearButton.setVisibility(View.INVISIBLE);
        }
        // ChangeNewMobileTextWatcher calls the same method, so the next state is recomputed after
        // edits watched by either class, not just this one.
        this.activity.updateNextState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
