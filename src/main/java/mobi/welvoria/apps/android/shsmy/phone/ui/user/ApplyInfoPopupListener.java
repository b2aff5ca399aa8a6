/*
 * Shows the activity's example view in a full-screen popup whenever the bound view is clicked, and
 * keeps the window in activity.examplePopupWindow.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

final class ApplyInfoPopupListener implements View.OnClickListener {
    final ApplyInfoActivity activity;

    ApplyInfoPopupListener(ApplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new PopupWindow is built on every click and replaces the previous reference; both
        // dimensions use FILL_PARENT.
        this.activity.examplePopupWindow = new PopupWindow(this.activity.example,
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        this.activity.examplePopupWindow.setOutsideTouchable(true);
        this.activity.examplePopupWindow.setFocusable(true);
        this.activity.examplePopupWindow.showAtLocation(this.activity.ll_apply, Gravity.LEFT,
                0, 0);
    }
}
