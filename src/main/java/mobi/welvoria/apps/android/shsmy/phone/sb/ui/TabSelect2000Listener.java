/*
 * Selects the 2 km search range on Sb_workingoffice. It gives the 2 km tab the highlighted
 * background and white text, greys the other two and reloads with searchRadius 2000. Repeated taps
 * on 2 km are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.graphics.Color;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 2km选择框的Listener
 */
final class TabSelect2000Listener implements View.OnClickListener {
    final Sb_workingoffice workingOffice;

    TabSelect2000Listener(Sb_workingoffice owner) {
        workingOffice = owner;
    }

    @Override
    public final void onClick(View v) {
        // A reload runs only when the radius actually changes to 2000.
        if (workingOffice.searchRadius != 2000) {
            workingOffice.range2kmLayout.setBackgroundResource(R.drawable.sb_top_bg);
            workingOffice.range1kmLayout.setBackgroundResource(R.drawable.sb_bg_nocorner_whitesmoke);
            workingOffice.range5kmLayout.setBackgroundResource(R.drawable.sb_bg_nocorner_whitesmoke);
            workingOffice.range1kmText.setTextColor(Color.GRAY);
            workingOffice.range2kmText.setTextColor(Color.WHITE);
            workingOffice.range5kmText.setTextColor(Color.GRAY);
            // selectedIndex is static on Sb_workingoffice, so this resets it for the whole class.
            Sb_workingoffice.selectedIndex = 0;
            // This must come before loadData, so that a load reading searchRadius, such as
            // OfficeListLoader's URL, sees 2000.
            workingOffice.searchRadius = 2000;
            workingOffice.loadData();
        }
    }
}
