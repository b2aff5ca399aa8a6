/*
 * Closes the bill item screen when the bound view is clicked, without setting a result here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class BillItemCloseListener implements View.OnClickListener {
    final BillItemActivity activity;
    BillItemCloseListener(BillItemActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
