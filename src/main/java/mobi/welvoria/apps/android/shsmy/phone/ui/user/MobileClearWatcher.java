/*
 * After each edit of the code field, it shows the clear button (second child of the field's parent
 * LinearLayout) only when the text is non-empty and wires that button to clear the field. It then
 * asks the activity to refresh its next button.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 验证码清空监听器
 * 
 */
final class MobileClearWatcher implements TextWatcher {

    final FindPwdByMobileActivity activity;
    
    MobileClearWatcher(FindPwdByMobileActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift as text
        // comes and goes.
        if (s.length() <= 0) {
            ((LinearLayout) activity.et_code.getParent()).getChildAt(1)
                    .setVisibility(View.INVISIBLE);
        } else {
            ((LinearLayout) activity.et_code.getParent()).getChildAt(1)
                    .setVisibility(View.VISIBLE);
            ((LinearLayout) activity.et_code.getParent()).getChildAt(1)
                    .setOnClickListener(new MobileClearClickListener(this));
        }
        // Runs on every change, including the one that empties the field.
        activity.updateNextButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }
}
