/*
 * Positive-button handler for the "暂无详单信息" alert raised by BillDetailDLResultHandler; pressing it
 * finishes the handler's activity, so the user leaves the empty detail screen.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class BillDetailDLErrorOkListener implements DialogInterface.OnClickListener {
    final BillDetailDLResultHandler handler;

    BillDetailDLErrorOkListener(BillDetailDLResultHandler handler) {
        this.handler = handler;
    }

    public final void onClick(DialogInterface dialog,int which) {
        this.handler.activity.finish();
    }
}
