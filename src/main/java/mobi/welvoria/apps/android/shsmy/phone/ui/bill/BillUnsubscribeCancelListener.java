/*
 * Does nothing on the cancel button of the unsubscribe dialog. The dialog dismisses itself, and
 * submitBill is not called.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class BillUnsubscribeCancelListener implements DialogInterface.OnClickListener {
    final BillListUnsubscribeListener owner;
    BillUnsubscribeCancelListener(BillListUnsubscribeListener owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
