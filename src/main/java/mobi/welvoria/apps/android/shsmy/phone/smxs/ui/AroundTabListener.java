/*
 * Selects tab 0 in SMXSActivity and refreshes the tab bar and visible fragment through updateTabs.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;

final class AroundTabListener implements View.OnClickListener {
    final SMXSActivity activity;

    AroundTabListener(SMXSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tab = 0;
        activity.updateTabs();
    }
}
