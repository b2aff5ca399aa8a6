/*
 * Delegates a click to CommunitySelectActivity.showMapOverview; it holds nothing beyond the
 * activity reference.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

/**
 * Shows the map overview when clicked.
 */
final class CommunityClickListener
        implements View.OnClickListener
{
    final CommunitySelectActivity activity;

    CommunityClickListener(CommunitySelectActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.showMapOverview();
    }
}
