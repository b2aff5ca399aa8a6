/*
 * Handles the confirm button of a cancel-appointment dialog: it records the chosen order on the
 * owning screen's adapter, shows a progress message and starts the adapter's cancel task on a new
 * thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class CancelAppointListener implements DialogInterface.OnClickListener {

    CancelAppointListener( final AppointmentScreen owner, final int position ) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick( DialogInterface dialog, int id ) {

        // The order id comes from orderIds at this listener's fixed position, and both selection
        // fields are set before the thread starts.
        owner.adapter.selectedOrderId = ( String ) owner.adapter.orderIds.get( position );
        owner.adapter.selectedPosition = position;

        owner.adapter.progressDialog = new ProgressDialog( owner.adapter.context );
        owner.adapter.progressDialog.setMessage( "正在取消预约,请稍候..." );
        owner.adapter.progressDialog.setCanceledOnTouchOutside( false );
        owner.adapter.progressDialog.show();

        new Thread( owner.adapter.cancelRunnable ).start();

        return;
    }

    final AppointmentScreen owner;
    private final int position;

}
