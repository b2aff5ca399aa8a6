/*
 * Closes the payment screen when the bound view is clicked, without setting a result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class BillPayCloseListener implements View.OnClickListener {
    final BillPayActivity activity;
    BillPayCloseListener(BillPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
