/*
 * Opens or closes the distance drop-down and applies the colours that ViewToggleListener uses in
 * reverse, so the around tab shows as selected. Every click then starts AgencyFilterLoadTask.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * Listener to toggle region and agency popup.
 */
final class DropdownToggleListener implements View.OnClickListener
{
    final CSProviderListActivity activity;

    DropdownToggleListener(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        // Only VISIBLE and GONE are toggled; an INVISIBLE layout stays as it is.
        if (activity.distanceListLayout.getVisibility() == View.VISIBLE)
            activity.distanceListLayout.setVisibility(View.GONE);
        else if (activity.distanceListLayout.getVisibility() == View.GONE)
            activity.distanceListLayout.setVisibility(View.VISIBLE);

        activity.regionQueryText.setTextColor(activity.getResources().getColor(R.color.color_tbar_bg_value));
        activity.aroundQueryText.setTextColor(activity.getResources().getColor(R.color.color_white));
        activity.regionQueryLayout.setBackgroundResource(R.color.color_white);
        activity.aroundQueryLayout.setBackgroundResource(R.color.color_tbar_bg_value);
        // Started on each click, whether the drop-down was opened or closed.
        new AgencyFilterLoadTask(activity).execute(new Void[0]);
    }
}
