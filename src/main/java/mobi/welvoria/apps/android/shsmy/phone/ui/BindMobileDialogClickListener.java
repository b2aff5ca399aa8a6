/*
 * Handles the dialog choice that leads to mobile binding. It clears the activity's tips and stores
 * the login-checked flag in the shared setting preferences. It then opens UserBindMobileActivity
 * with the current user's username as an extra.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.UserBindMobileActivity;

class BindMobileDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    BindMobileDialogClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.ignoreTips();
        SharedPreferences.Editor editor = UserSession.getInstance().getSettingPrefs().edit();
        // The flag is keyed by the username string itself, so each user gets a separate entry.
        // commit writes synchronously before the bind screen is started.
        editor.putBoolean(activity.username, activity.loginChecked);
        editor.commit();
        Intent intent = new Intent(activity, UserBindMobileActivity.class);
        intent.putExtra("username", activity.userInfo.getUsername());
        activity.startActivity(intent);
    }
}
