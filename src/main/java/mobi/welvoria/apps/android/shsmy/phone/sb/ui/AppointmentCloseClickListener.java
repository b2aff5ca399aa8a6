/*
 * Closes the appointment screen when its close button is tapped; it reports RESULT_OK to the
 * caller first, but only when fromMain is false.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.Activity;
import android.view.View;

/**
 * 关闭按钮的Listener
 */
final class AppointmentCloseClickListener implements View.OnClickListener {
    final Sb_appointment appointment;

    AppointmentCloseClickListener(Sb_appointment owner) {
        appointment = owner;
    }

    @Override
    public final void onClick(View v) {
        // When fromMain is true, no result is set before finish.
        if (!appointment.fromMain) {
            appointment.setResult(Activity.RESULT_OK);
        }
        appointment.finish();
    }
}
