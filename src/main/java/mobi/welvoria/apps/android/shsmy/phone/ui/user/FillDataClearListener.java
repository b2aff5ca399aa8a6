/*
 * Clears the EditText beside the clicked button, so one listener can serve many rows; the button's
 * parent must be a LinearLayout whose child at index 1 is that EditText.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

final class FillDataClearListener implements View.OnClickListener {
    final UserFillDataActivity activity;

    FillDataClearListener(UserFillDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText e = (EditText)((LinearLayout)v.getParent()).getChildAt(1);
        e.setText("");
    }
}
