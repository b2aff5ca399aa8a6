/*
 * Dialog button handler for the locus login screen that does nothing, so the button adds no action
 * beyond the dialog's own handling.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

class EmptyLoginDialogListener implements DialogInterface.OnClickListener {

    final LocusLoginActivity activity;

    EmptyLoginDialogListener(final LocusLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
