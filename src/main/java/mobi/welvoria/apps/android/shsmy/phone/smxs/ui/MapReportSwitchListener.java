/*
 * Toggles SMXSActivity between list mode 0 and map mode 1, swapping the button icon and which
 * container is visible, then calls updateTabs to show the map fragment or restore the selected
 * tab's fragment.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class MapReportSwitchListener implements View.OnClickListener {
    final SMXSActivity activity;

    MapReportSwitchListener(SMXSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.mode == 0) {
            activity.mapSwitchButton.setImageResource(R.drawable.smxs_ic_report);
            activity.fragmentContainer.setVisibility(View.GONE);
            activity.mapContainer.setVisibility(View.VISIBLE);
            activity.mode = 1;
        } else {
            activity.mapSwitchButton.setImageResource(R.drawable.smxs_ic_map);
            activity.fragmentContainer.setVisibility(View.VISIBLE);
            activity.mapContainer.setVisibility(View.GONE);
            activity.mode = 0;
        }
        // Runs after mode is set because updateTabs picks fragments from it.
        activity.updateTabs();
    }
}
