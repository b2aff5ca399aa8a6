/*
 * Hides the overlay of CommunitySelectActivity when run, but only while selectedIndex is 0. The
 * byte constructor just delegates to the private one.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

/**
 * The block to hide the community selection index layout.
 */
final class HideRunnable implements Runnable
{
    final CommunitySelectActivity activity;

    private HideRunnable(CommunitySelectActivity activity)
    {
        this.activity = activity;
    }

    HideRunnable(CommunitySelectActivity activity, byte unused)
    {
        this(activity);
    }

    public final void run()
    {
        if (activity.selectedIndex == 0)
            activity.overlayLayout.setVisibility(View.GONE);
    }
}
