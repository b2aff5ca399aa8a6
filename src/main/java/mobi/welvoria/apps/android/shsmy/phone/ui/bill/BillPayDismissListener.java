/*
 * Ignores its dialog button press. AlertDialog closes itself after a button click, so no further
 * step is needed.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class BillPayDismissListener implements DialogInterface.OnClickListener {
    final BillPayActivity activity;
    BillPayDismissListener(BillPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
    }
}
