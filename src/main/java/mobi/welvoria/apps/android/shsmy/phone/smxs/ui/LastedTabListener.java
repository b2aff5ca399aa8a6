/*
 * Selects tab 1 in SMXSActivity, the tab onCreate opens by clicking this listener's view, then
 * calls updateTabs.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;

final class LastedTabListener implements View.OnClickListener {
    final SMXSActivity activity;

    LastedTabListener(SMXSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tab = 1;
        activity.updateTabs();
    }
}
