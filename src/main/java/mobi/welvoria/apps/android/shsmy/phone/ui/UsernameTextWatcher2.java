/*
 * Keeps activity.clearUserNameButton visible only while the watched field holds text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

// 注册界面用户名框事件监听
final class UsernameTextWatcher2 implements TextWatcher {

    final RegisterActivity activity;

   UsernameTextWatcher2(RegisterActivity activity){
        this.activity = activity;
    }
    @Override
    public final void afterTextChanged(Editable editable) {
        // Checked after every edit: deleting the last character gives length zero and hides the
        // button with INVISIBLE, which keeps its layout space.
        if (editable.length() > 0) {
            activity.clearUserNameButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearUserNameButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
