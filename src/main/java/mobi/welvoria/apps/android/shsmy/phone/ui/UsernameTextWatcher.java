/*
 * Watches the username field on the new login screen. When the field becomes empty it restores the
 * hint, clears the password field and shows the normal user icon; otherwise it shows the selected
 * user icon. The icon is child 0 of the field's parent LinearLayout.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import mobi.welvoria.apps.android.shsmy.phone.R;

class UsernameTextWatcher implements TextWatcher {
    final NewLoginActivity activity;

    UsernameTextWatcher(final NewLoginActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        if (editable.length() <= 0) {
            // Emptying the username also empties the password field. If PasswordTextWatcher is
            // attached to that field, this resets its hint and icon as well.
            activity.usernameInput.setHint(activity.getResources().getString(R.string.hint_username));
            // clear all password fill by auto
            activity.passwordInput.setText("");
            LinearLayout layout = (LinearLayout) activity.usernameInput.getParent();
            layout.getChildAt(0).setBackgroundResource(R.drawable.ic_login_user_normal);
        } else {
            LinearLayout layout = (LinearLayout) activity.usernameInput.getParent();
            layout.getChildAt(0).setBackgroundResource(R.drawable.ic_login_user_selected);
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j,
            int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
