/*
 * Switches CommunitySelectActivity between list and map views. The toggle's own label serves as
 * the state and names the view that a click switches to.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

/**
 * Map list toggle listener
 */
final class MapListToggleListener2 implements View.OnClickListener
{
    final CommunitySelectActivity activity;

    MapListToggleListener2(CommunitySelectActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        // Any other label text matches neither branch, and the click does nothing.
        if (activity.typeChangeText.getText().toString().equalsIgnoreCase("地图"))
        {
            activity.typeChangeText.setText("列表");

            activity.listLayout.setVisibility(View.GONE);
            activity.mapLayout.setVisibility(View.VISIBLE);
            activity.typeContainer.setVisibility(View.GONE);

            // The county map is drawn only while pendingRefresh is false.
            if (!activity.pendingRefresh)
                CommunitySelectActivity.showCountyMap(activity);
        }
        else if (activity.typeChangeText.getText().toString().equalsIgnoreCase("列表"))
        {
            activity.typeChangeText.setText("地图");

            activity.listLayout.setVisibility(View.VISIBLE);
            activity.mapLayout.setVisibility(View.GONE);
            activity.typeContainer.setVisibility(View.VISIBLE);
        }
    }
}
