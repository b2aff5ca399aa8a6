/*
 * Clear button handler reached through its watcher: a click sets the activity's et_code field to
 * empty text through the watcher's activity reference.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class MobileClearClickListener implements View.OnClickListener {

    final MobileClearWatcher watcher;
    
    MobileClearClickListener(MobileClearWatcher watcher){
        this.watcher = watcher;
    }
    
    @Override
    public final void onClick(View v) {
        watcher.activity.et_code.setText(null);
    }
}
