/*
 * Confirms exit from the main screen. It reloads the stored user info and removes the saved login
 * unless it is marked to be kept. It then finishes MainActivity and starts MainExitRunnable, which
 * ends the process after one second.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;

class MainExitDialogClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainExitDialogClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        UserInfo userInfo = new UserInfo();
        userInfo.resume();
        if (!userInfo.getShouldSave()) {
            // remove login info
            userInfo.remove();
            // set session should save to false
            userInfo.setShouldSave(false);
        }
        // Here finish runs on the UI thread before the exit thread starts, whereas the login and
        // setup exits call finish inside their runnables.
        activity.finish();
        new Thread(new MainExitRunnable(this)).start();
    }
}
