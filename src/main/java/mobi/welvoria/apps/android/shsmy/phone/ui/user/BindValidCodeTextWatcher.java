/*
 * Keeps the clear button in step with the watched text and re-evaluates the activity's OK state
 * through updateOkState after every edit.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class BindValidCodeTextWatcher implements TextWatcher {
    final UserBindValidCodeActivity activity;

    BindValidCodeTextWatcher(UserBindValidCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the row does not
        // shift as text appears or disappears.
        if (s.length() > 0) {
            this.activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.clearButton.setVisibility(View.INVISIBLE);
        }
        this.activity.updateOkState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
