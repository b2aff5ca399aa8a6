/*
 * Validates and submits the chosen payment method. The first checked mode in the payment screen's
 * list supplies the type. If the list is empty or no mode is checked, the user is asked to choose
 * one and nothing is sent. Otherwise the bill type is mapped through mapCode and passed to
 * confirmPay, with the text in companyText used as the account.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.view.View;
import android.widget.Toast;

import mobi.welvoria.adapter.android.shsmy.po.bill.PaymodeInfo;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class BillPaySubmitListener implements View.OnClickListener {
    final BillPayActivity activity;
    BillPaySubmitListener(BillPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        String paymode = "";
        boolean hasChecked = false;

        if (this.activity.payModes != null
                && this.activity.payModes.size() > 0) {// 获取选中的支付方式
            for (int i = 0; i < this.activity.payModes.size(); i++) {
                // The loop stops at the first checked entry, so if two modes are checked, the one
                // earlier in the list wins.
                if (((PaymodeInfo) this.activity.payModes.get(i)).isChecked()) {
                    paymode = ((PaymodeInfo) this.activity.payModes
                            .get(i)).getType();
                    hasChecked = true;
                    break;
                }
            }
        }

        if (!hasChecked) {
            // 未选择支付方式，提示用户选择
            ToastUtils.showToast(this.activity, "请选择支付方式!",
                    Toast.LENGTH_LONG).show();
            return;
        }

        String type = BillPayActivity
                .mapCode(this.activity.billType);// 转换支付费用类型
        String account = this.activity.companyText.getText()
                .toString();// 获取用户账户信息

        this.activity.confirmPay(account, type, paymode);
    }
}
