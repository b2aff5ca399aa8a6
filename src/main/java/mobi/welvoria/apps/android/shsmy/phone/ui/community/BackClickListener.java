/*
 * Forwards a click on the back control to the owning activity's onBackPressed, giving it the same
 * handling as the system back key.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

/**
 * Provider back button.
 */
final class BackClickListener
        implements View.OnClickListener
{
    final CSProviderListActivity activity;

    BackClickListener(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.onBackPressed();
    }
}
