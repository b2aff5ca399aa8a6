/*
 * Dialog button listener whose onClick does nothing, so pressing the button runs only the dialog's
 * own default handling.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.DialogInterface;

/**
 * 空操作的DLG Listener
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final Sb_expandable expandable;

    NoOpDialogClickListener(Sb_expandable owner) {
        expandable = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
