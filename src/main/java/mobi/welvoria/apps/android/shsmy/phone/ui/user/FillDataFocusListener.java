/*
 * Focuses the input inside a clicked row; the clicked view must itself be a LinearLayout whose
 * child at index 1 is the input, the same layout FillDataClearListener expects.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.widget.LinearLayout;

final class FillDataFocusListener implements View.OnClickListener {
    final UserFillDataActivity activity;

    FillDataFocusListener(UserFillDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinearLayout layout = (LinearLayout)v;
        layout.getChildAt(1).requestFocus();
        layout.getChildAt(1).setFocusable(true);
    }
}
