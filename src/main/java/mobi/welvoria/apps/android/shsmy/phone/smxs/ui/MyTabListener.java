/*
 * Selects tab 2 in SMXSActivity, the highest index the swipe handler wraps around, then calls
 * updateTabs.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import android.view.View;

final class MyTabListener implements View.OnClickListener {
    final SMXSActivity activity;

    MyTabListener(SMXSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tab = 2;
        activity.updateTabs();
    }
}
