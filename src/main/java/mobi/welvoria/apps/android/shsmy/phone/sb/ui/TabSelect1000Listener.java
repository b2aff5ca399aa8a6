/*
 * Selects the 1 km search range on Sb_workingoffice. It highlights the 1 km tab, greys the 2 km
 * and 5 km tabs and reloads the office list with searchRadius 1000. A tap on the tab already
 * selected does nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.graphics.Color;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 1km选择框的Listener
 */
final class TabSelect1000Listener implements View.OnClickListener {
    final Sb_workingoffice workingOffice;

    TabSelect1000Listener(Sb_workingoffice owner) {
        workingOffice = owner;
    }

    @Override
    public final void onClick(View v) {
        // This guard skips a reload when 1000 is already the radius.
        if (workingOffice.searchRadius != 1000) {
            workingOffice.range1kmLayout.setBackgroundResource(R.drawable.sb_top_bg);
            workingOffice.range2kmLayout.setBackgroundResource(R.drawable.sb_bg_nocorner_whitesmoke);
            workingOffice.range5kmLayout.setBackgroundResource(R.drawable.sb_bg_nocorner_whitesmoke);
            workingOffice.range1kmText.setTextColor(Color.WHITE);
            workingOffice.range2kmText.setTextColor(Color.GRAY);
            workingOffice.range5kmText.setTextColor(Color.GRAY);
            // selectedIndex is a static field, so resetting it to 0 affects every instance of
            // Sb_workingoffice.
            Sb_workingoffice.selectedIndex = 0;
            // searchRadius is set before loadData, so any load that reads it uses 1000. It is the
            // last path segment in OfficeListLoader's URL.
            workingOffice.searchRadius = 1000;
            workingOffice.loadData();
        }
    }
}
