/*
 * Receives the "list ready" message that AppointmentListLoader posts with what = 1, redraws the
 * appointment list and removes the loading dialog.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 用于显示内容的Handler
 *
 */
final class AppointmentHandler extends Handler {
    final Sb_appointment appointment;

    AppointmentHandler(Sb_appointment owner) {
        appointment = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // AppointmentListLoader posts only 1, so any other value is ignored.
            case 1:  //更新列表
                Sb_appointment.showList(appointment);
                appointment.progressDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
