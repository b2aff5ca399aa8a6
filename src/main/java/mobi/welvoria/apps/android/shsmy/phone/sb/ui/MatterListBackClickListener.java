/*
 * Handles a tap on the back control of the matter list by calling finish on the Sb_matter_list
 * activity it holds.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;

final class MatterListBackClickListener implements View.OnClickListener {
    final Sb_matter_list matterList;

    MatterListBackClickListener(Sb_matter_list matterList) {
        this.matterList = matterList;
    }

    public final void onClick(View v) {
        this.matterList.finish();
    }
}
