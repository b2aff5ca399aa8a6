/*
 * Dialog button handler for the main screen with an empty body; pressing the button runs no code
 * of its own here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

class EmptyMainDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    EmptyMainDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
