/*
 * Opens the e-bill subscription screen from the bill list with request code 2000, so the list
 * screen can tell that result apart from the others.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

final class BillListSubscribeListener implements View.OnClickListener {
    final BillListActivity activity;
    BillListSubscribeListener(BillListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {// 跳转到订阅电子账单页面
        Intent intent = new Intent(this.activity,
                BillSubscribeActivity.class);
        this.activity.startActivityForResult(intent,
                2000);
    }
}
