/*
 * Starts payment for the first bill on the item screen that is both checked and has detail status
 * "00", passing its amount to openPay. If the list is null or empty, or no bill matches, it shows
 * a prompt and stops.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillItemPayListener implements View.OnClickListener {
    final BillItemActivity activity;
    BillItemPayListener(BillItemActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        boolean hasPay = false;
        double amount = 0;
        if (this.activity.billInfos != null
                && this.activity.billInfos.size() > 0) {
            for (int i = 0; i < this.activity.billInfos.size(); i++) {
                BillInfo info = (BillInfo) this.activity.billInfos
                        .get(i);
                // Both conditions must hold, so a checked bill with status "01" is skipped. For
                // bills [checked "01" 20.0, checked "00" 35.5], the amount sent is 35.5.
                if (info.getDetailStatus().equalsIgnoreCase("00")
                        && info.isChecked()) {
                    amount = info.getAmount();
                    hasPay = true;
                    break;
                }
            }
        }

        if (!hasPay) {
            ToastUtils.showToast(this.activity, "请选择需要缴费的账单!",
                    Toast.LENGTH_LONG).show();

            return;
        }

        BillItemActivity.openPay(this.activity, amount);
    }
}
