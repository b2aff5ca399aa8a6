/*
 * Handles a tap on the matter list's appoint control by opening Sb_appointment with fromMain set
 * to false, under request code 1001, so that the list activity's onActivityResult receives the
 * outcome.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.content.Intent;
import android.view.View;

final class MatterListAppointClickListener implements View.OnClickListener {
    final Sb_matter_list matterList;

    MatterListAppointClickListener(Sb_matter_list matterList) {
        this.matterList = matterList;
    }

    public final void onClick(View v) {
        Intent expandIntent = new Intent(this.matterList.context, Sb_appointment.class);
        expandIntent.putExtra("fromMain", false);
        this.matterList.startActivityForResult(expandIntent, 1001);
    }
}
