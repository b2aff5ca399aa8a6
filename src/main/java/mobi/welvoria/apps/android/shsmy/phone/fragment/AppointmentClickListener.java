/*
 * Starts the Sb_appointment activity from the CommunityFragment's stored context when the bound
 * view is clicked, with no extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_appointment;

final class AppointmentClickListener
        implements android.view.View.OnClickListener {
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.context, Sb_appointment.class);
        fragment.startActivity(intent);
    }

    AppointmentClickListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    private final CommunityFragment fragment;
}
