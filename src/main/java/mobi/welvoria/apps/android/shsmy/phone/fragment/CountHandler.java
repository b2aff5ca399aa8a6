/*
 * Handles code 1 count results. It shows the new-app badge when the count grew, then re-posts
 * refreshTask after refreshInterval, so polling goes on whether or not the count changed.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CountHandler extends Handler {
    final NavigationFragment fragment;

    CountHandler(NavigationFragment navigationFragment) {
        super();
        this.fragment = navigationFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            int newCount = (Integer) message.obj;
            // Example: a stored 3 and a fetched 5 show the badge and store 5. A stored 0 never
            // passes this check, so the stored count is not raised from zero here.
            if (newCount > 0 && fragment.newAppCount > 0 && fragment.newAppCount < newCount) {
                fragment.newAppLayout.setVisibility(View.VISIBLE);
                fragment.newAppCount = newCount;
            }
            fragment.handler.postDelayed(fragment.refreshTask, fragment.refreshInterval);
        }
    }
}
