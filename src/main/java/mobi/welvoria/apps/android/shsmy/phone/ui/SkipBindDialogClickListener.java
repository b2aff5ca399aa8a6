/*
 * Handles the dialog choice that skips mobile binding. It clears the activity's tips and stores
 * the login-checked flag under the username key in the setting preferences. This is the same
 * bookkeeping as the bind choice, but no bind screen is opened.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;

class SkipBindDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    SkipBindDialogClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.ignoreTips();
        SharedPreferences.Editor editor = UserSession.getInstance().getSettingPrefs().edit();
        editor.putBoolean(activity.username, activity.loginChecked);
        editor.commit();
    }
}
