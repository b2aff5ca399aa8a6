/*
 * Shows activity.clearIdButton while the watched field holds text and hides it when the field is
 * empty. The before and on callbacks are empty.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class RealNameTextWatcher implements TextWatcher {

    final RegisterActivity activity;

    RealNameTextWatcher(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as
        // text appears or disappears.
        if (arg0.length() > 0) {
            activity.clearIdButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearIdButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }
}
