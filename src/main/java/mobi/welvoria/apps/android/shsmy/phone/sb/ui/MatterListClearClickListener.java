/*
 * Handles a tap on the clear control by setting the matter list's search box text to null. Nothing
 * happens when getText already returns null.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.view.View;

final class MatterListClearClickListener implements View.OnClickListener {
    final Sb_matter_list matterList;

    MatterListClearClickListener(Sb_matter_list matterList) {
        this.matterList = matterList;
    }

    public final void onClick(View v) {
        if (this.matterList.searchEdit.getText() != null) {
            this.matterList.searchEdit.setText(null);
        }
    }
}
