/*
 * Handles taps on the three status tabs of Sb_appointment. The tapped tab's underline is shown and
 * the other two are hidden. statusIndex is set to 1, 2 or 3, which AppointmentListLoader uses to
 * index statusNames. A loading dialog is then shown and loadTask starts on a new thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.ProgressDialog;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 用于处理状态选择的Listener
 *
 */
final class StatusFilterClickListener implements View.OnClickListener {
    final Sb_appointment appointment;

    StatusFilterClickListener(Sb_appointment owner) {
        appointment = owner;
    }

    @Override
    public final void onClick(View view) {
        // A view with any other id does nothing.
        if (view.getId() == R.id.rl_outofdate) {
            appointment.line1Layout.setVisibility(View.VISIBLE);
            appointment.line2Layout.setVisibility(View.GONE);
            appointment.line3Layout.setVisibility(View.GONE);
            // statusIndex must be set before the thread starts, because the loader reads it when
            // it builds its URL.
            appointment.statusIndex = 1;
            // A new dialog replaces the field on each tap, so AppointmentHandler dismisses
            // whichever dialog was stored last.
            appointment.progressDialog = new ProgressDialog(appointment.context);
            appointment.progressDialog.setMessage("加载中...");
            // Touching outside does not close the dialog, so it stays until the handler dismisses
            // it.
            appointment.progressDialog.setCanceledOnTouchOutside(false);
            appointment.progressDialog.show(); // 显示
            // There is no check for a load already running. Each tap starts another thread, and
            // all of them share the same lists.
            Thread loadListThread = new Thread(appointment.loadTask);
            loadListThread.start();
        } else if (view.getId() == R.id.rl_tobehandled) {
            appointment.line1Layout.setVisibility(View.GONE);
            appointment.line2Layout.setVisibility(View.VISIBLE);
            appointment.line3Layout.setVisibility(View.GONE);
            appointment.statusIndex = 2;
            appointment.progressDialog = new ProgressDialog(appointment.context);
            appointment.progressDialog.setMessage("加载中...");
            appointment.progressDialog.setCanceledOnTouchOutside(false);
            appointment.progressDialog.show(); // 显示
            Thread loadListThread = new Thread(appointment.loadTask);
            loadListThread.start();
        } else if (view.getId() == R.id.rl_havehandled) {
            appointment.line1Layout.setVisibility(View.GONE);
            appointment.line2Layout.setVisibility(View.GONE);
            appointment.line3Layout.setVisibility(View.VISIBLE);
            appointment.statusIndex = 3;
            appointment.progressDialog = new ProgressDialog(appointment.context);
            appointment.progressDialog.setMessage("加载中...");
            appointment.progressDialog.setCanceledOnTouchOutside(false);
            appointment.progressDialog.show(); // 显示
            Thread loadListThread = new Thread(appointment.loadTask);
            loadListThread.start();
        }
    }
}
