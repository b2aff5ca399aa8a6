/*
 * Handles taps in the left list of the area popup built by CommunityHandler. A 全市 row clears every
 * filter code, runs a region query at once and dismisses the popup. Every tap then rebinds the
 * right list to the tapped row.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.apps.android.shsmy.phone.adapater.StreetAdapter;

/**
 * Tab click listener
 */
final class TabItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * Kept to reach the activity through handler.activity.
     */
    final CommunityHandler handler;
    private final StreetAdapter adapter;

    TabItemClickListener(CommunityHandler handler, StreetAdapter adapter)
    {
        this.handler = handler;
        this.adapter = adapter;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Checked by text, so any left item containing 全市 takes this branch.
        if (((String) handler.activity.leftItems.get(position)).contains("全市"))
        {
            handler.activity.regionQueryText.setText("全市");
            handler.activity.pendingCode = null;
            handler.activity.areaCode = null;
            handler.activity.societyCode = null;
            String[] arrayOfString = new String[6];
            arrayOfString[0] = handler.activity.societyCode;
            arrayOfString[1] = handler.activity.agencyCode;
            arrayOfString[2] = String.valueOf(handler.activity.queryPage);
            arrayOfString[3] = String.valueOf(handler.activity.pageSize);
            arrayOfString[4] = handler. activity.searchKeyword;
            // The area slot is "0" here, even though areaCode itself was just set to null.
            arrayOfString[5] = "0";
            ProviderListTask task = new ProviderListTask(handler.activity);
            task.execute(arrayOfString);
            handler.activity.typeWindow.dismiss();
        }

        // Runs for every row, including 全市 after the popup has been dismissed.
        handler.activity.bindRightList(adapter, position);
    }
}
