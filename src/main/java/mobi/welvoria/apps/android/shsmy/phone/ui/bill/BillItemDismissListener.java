/*
 * Finishes the bill item screen whenever a dialog button wired to this listener is pressed;
 * whichButton is ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class BillItemDismissListener implements DialogInterface.OnClickListener {
    final BillItemActivity activity;
    BillItemDismissListener(BillItemActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        this.activity.finish();
    }
}
