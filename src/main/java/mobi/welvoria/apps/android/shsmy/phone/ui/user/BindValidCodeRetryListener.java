/*
 * Passes the click straight to activity.confirmExit; this class adds no checks of its own.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class BindValidCodeRetryListener implements View.OnClickListener {
    final UserBindValidCodeActivity activity;

    BindValidCodeRetryListener(UserBindValidCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmExit();
    }
}
