/*
 * Reacts to a tap on a Baidu map marker by using the marker's z-index as a position, so z-indices
 * must line up with the view flipper's child order. Returning true marks the tap as handled.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

final class CSMarkerClickListener implements BaiduMap.OnMarkerClickListener
{
    final CSProviderListActivity activity;

    CSMarkerClickListener(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final boolean onMarkerClick(Marker marker)
    {
        activity.updateMarkerIcons(marker.getZIndex());
        activity.viewFlipper.setDisplayedChild(marker.getZIndex());
        return true;
    }
}
