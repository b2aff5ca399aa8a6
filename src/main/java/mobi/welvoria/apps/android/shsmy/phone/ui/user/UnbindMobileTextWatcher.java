/*
 * After each edit of the unbind mobile field, shows the clear button when the field has text and
 * hides it when the field is empty, then lets the activity re-evaluate its OK button.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class UnbindMobileTextWatcher implements TextWatcher {
    final UserUnBindMobileActivity activity;

    UnbindMobileTextWatcher(final UserUnBindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, so the row does not shift when the
            // text is cleared.
            activity.clearButton.setVisibility(View.INVISIBLE);
        }

        activity.updateOkButton();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
