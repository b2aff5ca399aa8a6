/*
 * Handles a refresh action. It sets the page number back to its start, clears the loading flag,
 * and reloads the list with code 300.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;

final class BillListRefreshCallback implements ActionListener {
    final BillListActivity activity;
    BillListRefreshCallback(BillListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAction() {
        //刷新请求
        this.activity.resetPageNumber();
        this.activity.loading = false;
        this.activity.loadBills(300);
    }
}
