/*
 * Next-month button handler: it reads the month stored in the button's tag and asks
 * BillDetail_RQActivity to load that month's detail.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;

final class BillDetailRQNextMonthListener implements  View.OnClickListener {
    final BillDetail_RQActivity activity;

    BillDetailRQNextMonthListener(BillDetail_RQActivity activity) {
        this.activity= activity;
    }

    public final void onClick(View v) {
    	// 下一个月
    	String newMonth = this.activity.nextMonthButton.getTag().toString();
    	this.activity.loadDetail(newMonth);
    }
}
