/*
 * Click handler for an appointment row's cancel button. It opens a confirm dialog built on the
 * adapter's context. Only the positive button passes the row position on to CancelAppointListener;
 * the negative button goes to DialogNoOpListener.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * The cancel button of one appointment row: asks for confirmation before the order is cancelled.
 */
final class AppointmentScreen implements View.OnClickListener {

    AppointmentScreen( final AppointmentListAdapter adapter, final int position ) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick( View view ) {

        new AlertDialog.Builder( adapter.context ).setTitle( "提示" )
                .setMessage( "确定取消该预约吗？" )
                .setPositiveButton( "确定", new CancelAppointListener( this, position ) )
                .setNegativeButton( "取消", new DialogNoOpListener( this ) )
                .create()
                .show();
    }

    final AppointmentListAdapter adapter;
    private final int position;

}
