/*
 * Confirms exit from the locus login screen. It reloads the stored user info and deletes the saved
 * login unless it is marked to be kept. It then starts LogoutExitRunnable on a new thread, which
 * finishes the screen and ends the process.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    final LocusLoginActivity activity;

    LogoutDialogClickListener(final LocusLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        UserInfo userInfo = new UserInfo();
        userInfo.resume();
        // resume() runs first so that getShouldSave reads the restored state.
        if (!userInfo.getShouldSave()) {
            // remove login info
            userInfo.remove();
            // set session should save to false
            userInfo.setShouldSave(false);
        }
        new Thread(new LogoutExitRunnable(this)).start();
    }
}
