/*
 * Opens the bill item screen for the tapped row, whose view tag must be a BillInfo. The row's
 * account, company ID and type are sent as the account, companyId and type extras, and the result
 * returns under request code 3000.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.bill.BillInfo;

final class BillListItemClickListener implements View.OnClickListener {
    final BillListActivity activity;
    BillListItemClickListener(BillListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // 从标签中获取账单的账户、单位ID、缴费方式
        BillInfo billinfo = (BillInfo) v.getTag();
        String account = billinfo.getAccount();// 账户
        String companyId = billinfo.getCompanyId();// 单位ID
        String type = billinfo.getType();// 缴费方式
        Intent intent = new Intent(this.activity,
                BillItemActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("companyId", companyId);
        intent.putExtra("type", type);
        this.activity.startActivityForResult(intent,
                3000);
    }
}
