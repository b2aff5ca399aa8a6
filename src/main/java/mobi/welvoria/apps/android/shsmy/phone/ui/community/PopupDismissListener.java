package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.widget.PopupWindow;

/**
 * Delegates popup dismissal to the activity's access method.
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener
{
    final CSProviderListActivity activity;

    PopupDismissListener(CSProviderListActivity paramCSProviderListActivity)
    {
        activity = paramCSProviderListActivity;
    }

    public final void onDismiss()
    {
        CSProviderListActivity.access$4300(activity);
    }
}
