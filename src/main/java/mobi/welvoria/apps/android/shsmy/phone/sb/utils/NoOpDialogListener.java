/*
 * Empty click handler for alert buttons; the AlertDialog dismisses itself after the button is
 * pressed.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.DialogInterface;

final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
        }
    }
