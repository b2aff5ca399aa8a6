package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.widget.PopupWindow;

/**
 * Hands a popup dismissal back to the activity, which handles it in clearPickPhotoPopup.
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
    PopupDismissListener(final UpgradeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        UpgradeUserActivity.clearPickPhotoPopup(activity);
    }

    final UpgradeUserActivity activity;
}
