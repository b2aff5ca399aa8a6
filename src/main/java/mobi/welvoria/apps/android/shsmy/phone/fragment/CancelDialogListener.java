/*
 * A dialog button listener for ActionFragment whose click does nothing beyond what the dialog
 * already does on its own.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final ActionFragment fragment;

    CancelDialogListener(ActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
