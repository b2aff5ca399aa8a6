package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

/**
 * Shows the map overview when clicked.
 */
final class CommunityClickListener
        implements View.OnClickListener
{
    final CommunitySelectActivity activity;

    CommunityClickListener(CommunitySelectActivity paramCommunitySelectActivity)
    {
        activity = paramCommunitySelectActivity;
    }

    /**
     * Opens the map overview on any click, whatever the view.
     */
    public final void onClick(View paramView)
    {
        activity.showMapOverview();
    }
}
