package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

/**
 * Provider back button.
 */
final class BackClickListener
        implements View.OnClickListener
{
    final CSProviderListActivity activity;

    BackClickListener(CSProviderListActivity paramCSProviderListActivity)
    {
        activity = paramCSProviderListActivity;
    }

    /**
     * Behaves like the hardware back button.
     */
    public final void onClick(View paramView)
    {
        activity.onBackPressed();
    }
}
