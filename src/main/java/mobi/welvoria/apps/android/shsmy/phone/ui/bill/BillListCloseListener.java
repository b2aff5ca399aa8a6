/*
 * Closes the bill list screen when the bound view is clicked; no result is set here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class BillListCloseListener implements View.OnClickListener {
    final BillListActivity activity;
    BillListCloseListener(BillListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
