/*
 * Dialog button handler for the new login screen that does nothing, so the button adds no action
 * beyond the dialog's own handling.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

class EmptyNewLoginDialogListener implements DialogInterface.OnClickListener {

    final NewLoginActivity activity;

    EmptyNewLoginDialogListener(final NewLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
