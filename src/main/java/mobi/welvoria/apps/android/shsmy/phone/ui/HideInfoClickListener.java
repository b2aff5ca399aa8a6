/*
 * Hides the help picture on UpgradeUserActivity when it is showing; ShowInfoClickListener does the
 * reverse.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class HideInfoClickListener implements View.OnClickListener {
    HideInfoClickListener(final UpgradeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Visibility 0 is View.VISIBLE, so the layout is hidden only while it is visible.
        if (activity.helpPicLayout.getVisibility() == 0) activity.helpPicLayout.setVisibility(View.GONE);
    }

    final UpgradeUserActivity activity;
}
