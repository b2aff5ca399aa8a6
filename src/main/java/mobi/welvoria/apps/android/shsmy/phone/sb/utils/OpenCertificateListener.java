/*
 * Opens Sb_appoint_certificate for an appointment row when it is clicked, passing that row's order
 * id.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_appoint_certificate;

final class OpenCertificateListener implements View.OnClickListener {

    OpenCertificateListener( final AppointmentListAdapter owner, final int position ) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick( View view ) {

        Intent intent = new Intent( owner.context, Sb_appoint_certificate.class );
        // The id is read from the adapter's orderIds at click time under the key orderId, using
        // the position fixed when the listener was made.
        intent.putExtra( "orderId", ( String ) owner.orderIds.get( position ) );
        owner.context.startActivity( intent );

        return;
    }

    final AppointmentListAdapter owner;
    private final int position;

}
