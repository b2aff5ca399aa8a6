/*
 * Closes the AppListActivity by calling finish when the view this listener is attached to is
 * clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class BackClickListener4 implements View.OnClickListener {
    final AppListActivity activity;

    BackClickListener4(AppListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
