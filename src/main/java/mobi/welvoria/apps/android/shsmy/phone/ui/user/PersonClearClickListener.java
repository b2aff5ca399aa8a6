/*
 * Clear button handler for the person screen: a click sets the activity's et_mobile field to empty
 * text through the watcher's activity reference.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class PersonClearClickListener implements View.OnClickListener {

    final PersonClearWatcher watcher;

    PersonClearClickListener(PersonClearWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void onClick(View v) {
        watcher.activity.et_mobile.setText(null);
    }
}
