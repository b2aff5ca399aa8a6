/*
 * Opens the barcode capture screen from the bill list. Its result returns under request code 1031,
 * which is distinct from the other request codes this list screen starts.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.Intent;
import android.view.View;

import com.wonders.mobi.framework.barcode.CaptureActivity;

final class BillListScanListener implements View.OnClickListener {
    final BillListActivity activity;
    BillListScanListener(BillListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {// 跳转扫描页面
        Intent intent = new Intent(this.activity, CaptureActivity.class);
        this.activity.startActivityForResult(intent,
                1031);
    }
}
