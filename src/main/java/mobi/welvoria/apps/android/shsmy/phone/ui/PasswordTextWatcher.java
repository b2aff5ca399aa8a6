/*
 * Watches the password field on the new login screen and swaps the icon in the first child of the
 * field's parent layout. The normal icon shows while the field is empty and the selected icon
 * otherwise, and an empty field also gets its hint reset. Only afterTextChanged does any work.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import mobi.welvoria.apps.android.shsmy.phone.R;

class PasswordTextWatcher implements TextWatcher {

    final NewLoginActivity activity;

    PasswordTextWatcher(final NewLoginActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        if (editable.length() <= 0) {
            activity.passwordInput.setHint(activity.getResources().getString(R.string.hint_password));
            // The field's parent must be a LinearLayout whose child 0 is the icon view; any other
            // parent type makes this cast throw.
            LinearLayout layout = (LinearLayout) activity.passwordInput.getParent();
            layout.getChildAt(0).setBackgroundResource(R.drawable.ic_login_password_normal);
        } else {
            LinearLayout layout = (LinearLayout) activity.passwordInput.getParent();
            layout.getChildAt(0).setBackgroundResource(R.drawable.ic_login_password_selected);
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j,
            int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
