/*
 * Previous-month button handler: it reads the month stored in the button's tag and asks
 * BillDetail_RQActivity to load that month's detail.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class BillDetailRQPrevMonthListener implements View.OnClickListener {
    final BillDetail_RQActivity activity;

    BillDetailRQPrevMonthListener(BillDetail_RQActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
    	// 上一个月
        String newMonth = this.activity.preMonthButton.getTag().toString();
        this.activity.loadDetail(newMonth);
    }
}
