/*
 * Toggles a clear button for the mobile field on the person recovery screen. After each edit, the
 * third child of the field's parent LinearLayout is hidden when the text is empty, and otherwise
 * shown and wired to empty the field.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

final class PersonClearWatcher implements TextWatcher {

    final FindPwdByPersonActivity activity;
    
    PersonClearWatcher(FindPwdByPersonActivity activity){
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Unlike the code-field watcher, no next-button refresh follows, and the child index is 2
        // rather than 1.
        if (s.length() <= 0) {
            ((LinearLayout) activity.et_mobile.getParent()).getChildAt(2)
                    .setVisibility(View.INVISIBLE);
        } else {
            ((LinearLayout) activity.et_mobile.getParent()).getChildAt(2)
                    .setVisibility(View.VISIBLE);
            ((LinearLayout) activity.et_mobile.getParent()).getChildAt(2)
                    .setOnClickListener(new PersonClearClickListener(this));
        }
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
