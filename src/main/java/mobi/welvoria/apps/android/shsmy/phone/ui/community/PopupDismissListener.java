package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.widget.PopupWindow;

/**
 * Clears the activity's popup reference when the popup is dismissed.
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener
{
    final CSProviderListActivity activity;

    PopupDismissListener(CSProviderListActivity activity)
    {
        this.activity = activity;
    }

    public final void onDismiss()
    {
        CSProviderListActivity.clearPopupWindow(activity);
    }
}
