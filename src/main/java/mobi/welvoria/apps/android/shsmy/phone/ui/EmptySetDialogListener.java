/*
 * Dialog button handler for the gesture setup screen with an empty body; the button triggers no
 * extra work.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

class EmptySetDialogListener implements DialogInterface.OnClickListener {
    final LocusSetActivity activity;

    EmptySetDialogListener(final LocusSetActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
