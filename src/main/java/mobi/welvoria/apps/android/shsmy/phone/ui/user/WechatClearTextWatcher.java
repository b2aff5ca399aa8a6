/*
 * Keeps the clear button beside the code field in step with the field's text: the button is taken
 * as child 2 of the field's LinearLayout parent, hidden when the field is empty and shown
 * otherwise.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class WechatClearTextWatcher implements TextWatcher {
    final WechatMobileAuthActivity activity;

    WechatClearTextWatcher(final WechatMobileAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Each non-empty edit sets a fresh WechatClearClickListener on that child, and the parent
        // must be a LinearLayout with at least three children for the cast and lookup to work.
        if (s.length() <= 0) {
            // 调整清空按钮是否显示
            ((LinearLayout) activity.codeEdit.getParent()).getChildAt(2).setVisibility(View.INVISIBLE);
        } else {
            // 调整清空按钮是否显示
            ((LinearLayout) activity.codeEdit.getParent()).getChildAt(2).setVisibility(View.VISIBLE);
            ((LinearLayout) activity.codeEdit.getParent()).getChildAt(2).setOnClickListener(new WechatClearClickListener(this));
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
