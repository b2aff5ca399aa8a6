/*
 * Dialog click listener that holds its owning screen but takes no action on any click.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.DialogInterface;

final class DialogNoOpListener implements DialogInterface.OnClickListener {

    DialogNoOpListener( final AppointmentScreen owner ) {

        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

    final AppointmentScreen owner;

}
