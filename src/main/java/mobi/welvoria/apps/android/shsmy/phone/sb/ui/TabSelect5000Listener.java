/*
 * Selects the 5 km search range on Sb_workingoffice. The 5 km tab gets the highlighted background
 * and white text, and the 1 km and 2 km tabs are greyed. The list then reloads with searchRadius
 * 5000, unless 5000 is already set.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.graphics.Color;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 5km选择框的Listener
 */
final class TabSelect5000Listener implements View.OnClickListener {
    final Sb_workingoffice workingOffice;

    TabSelect5000Listener(Sb_workingoffice owner) {
        workingOffice = owner;
    }

    @Override
    public final void onClick(View v) {
        // If the radius is already 5000, the styling and the reload are both skipped.
        if (workingOffice.searchRadius != 5000) {
            workingOffice.range5kmLayout.setBackgroundResource(R.drawable.sb_top_bg);
            workingOffice.range1kmLayout.setBackgroundResource(R.drawable.sb_bg_nocorner_whitesmoke);
            workingOffice.range2kmLayout.setBackgroundResource(R.drawable.sb_bg_nocorner_whitesmoke);
            workingOffice.range1kmText.setTextColor(Color.GRAY);
            workingOffice.range2kmText.setTextColor(Color.GRAY);
            workingOffice.range5kmText.setTextColor(Color.WHITE);
            // This is a static field, so the reset to 0 applies to the class rather than to this
            // instance.
            Sb_workingoffice.selectedIndex = 0;
            // The radius is updated before loadData. OfficeListLoader puts it last in the request
            // path, for example ".../5000".
            workingOffice.searchRadius = 5000;
            workingOffice.loadData();
        }
    }
}
