/*
 * Negative-button handler for the unsubscribe confirmation dialog; its onClick is empty, so
 * choosing 取消 just lets the dialog close without unsubscribing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class BillDetailRQCancelListener implements DialogInterface.OnClickListener {
    final BillDetailRQUnsubscribeListener parent;

    BillDetailRQCancelListener(BillDetailRQUnsubscribeListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
