/*
 * Does nothing when its dialog button is pressed. AlertDialog already dismisses itself after a
 * button click, so the dialog just closes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.content.DialogInterface;

final class BillPayCancelListener implements DialogInterface.OnClickListener {
    final BillPayActivity activity;
    BillPayCancelListener(BillPayActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
    }
}
