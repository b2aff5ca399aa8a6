/*
 * Submits the payment once the user confirms the dialog by passing the account, company ID and
 * type to preparePay. These values are fixed when the listener is built, so later changes on the
 * screen do not alter them.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class BillPayConfirmListener implements DialogInterface.OnClickListener {
    final BillPayActivity activity;
    private final String account;
    private final String companyId;
    private final String type;
    BillPayConfirmListener(BillPayActivity activity, String account, String companyId, String type) {
        this.activity = activity;
        this.account = account;
        this.companyId = companyId;
        this.type = type;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        this.activity.preparePay(this.account,
                this.companyId,this.type);// 提交支付请求
    }
}
