/*
 * Hides the distance drop-down, then simulates a click on the around tab so that tab's own
 * listener runs as if the user had tapped it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

/**
 * Listener to wrap the reset action.
 */
final class ResetClickListener
        implements View.OnClickListener
{
    final CSProviderListActivity activity;

    ResetClickListener(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.distanceListLayout.setVisibility(View.GONE);
        activity.aroundQueryLayout.performClick();
    }
}
