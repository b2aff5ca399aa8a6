/*
 * Shows the help picture on UpgradeUserActivity when it is not already visible, the reverse of
 * HideInfoClickListener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class ShowInfoClickListener implements View.OnClickListener {
    ShowInfoClickListener(final UpgradeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.helpPicLayout.getVisibility() != 0) activity.helpPicLayout.setVisibility(View.VISIBLE);
    }

    final UpgradeUserActivity activity;
}
