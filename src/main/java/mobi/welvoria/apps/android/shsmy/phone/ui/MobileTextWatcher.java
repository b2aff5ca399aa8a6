/*
 * Shows activity.clearMobileButton while the edited field holds text and hides it when the field
 * becomes empty. Only afterTextChanged does any work.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class MobileTextWatcher implements TextWatcher {

    final RegisterActivity activity;

   MobileTextWatcher(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable arg0) {
        // Any edit that leaves zero characters hides the button with INVISIBLE, which keeps its
        // layout space.
        if (arg0.length() > 0) {
            activity.clearMobileButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearMobileButton.setVisibility(View.INVISIBLE);
        }
    }
}
