/*
 * Watches an edited text field and shows activity.clearRealNameButton while the field holds text,
 * hiding it when the field is empty. The other two TextWatcher callbacks are empty.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class AnswerClearTextWatcher implements TextWatcher {

    final RegisterActivity activity;

   AnswerClearTextWatcher(RegisterActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // 对用户真实姓名框输入事件监听
    @Override
    public final void afterTextChanged(Editable arg0) {
        // Length is checked after each edit, so deleting the last character gives zero and hides
        // the button. INVISIBLE keeps the button's layout space.
        if (arg0.length() > 0) {
            activity.clearRealNameButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearRealNameButton.setVisibility(View.INVISIBLE);
        }
    }

}
