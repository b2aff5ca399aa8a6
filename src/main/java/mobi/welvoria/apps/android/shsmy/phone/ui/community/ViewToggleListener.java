/*
 * Closes the distance drop-down and gives the region tab the selected colours, the reverse of
 * DropdownToggleListener. It then opens the type popup.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * Highlights the region query tab and starts the refresh runnable.
 */
final class ViewToggleListener implements View.OnClickListener
{
    final CSProviderListActivity activity;

    ViewToggleListener(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.distanceListLayout.setVisibility(View.GONE);
        activity.regionQueryText.setTextColor(activity.getResources().getColor(R.color.color_white));
        activity.aroundQueryText.setTextColor(activity.getResources().getColor(R.color.color_tbar_bg_value));
        activity.regionQueryLayout.setBackgroundResource(R.color.color_tbar_bg_value);
        activity.aroundQueryLayout.setBackgroundResource(R.color.color_white);
        CSProviderListActivity.showTypePopup(activity);
        // refreshRunnable runs on a new thread created on each click, after the popup is shown.
        new Thread(activity.refreshRunnable).start();
    }
}
