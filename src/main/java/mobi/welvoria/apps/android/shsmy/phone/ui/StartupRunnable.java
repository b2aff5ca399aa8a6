/*
 * Decides where the app goes after the welcome screen, using the saved user record. It opens
 * LocusLoginActivity when the saved version is set and not below the current one and a username
 * and locus password exist, and LoginActivity otherwise. Every branch finishes WelcomeActivity.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;

final class StartupRunnable implements Runnable {
    StartupRunnable(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        UserInfo userInfo = new UserInfo();
        userInfo.resume();
        String lastUserVersion = userInfo.getLastVersionName();
        String version = userInfo.getCurVersionName(activity);

        // compareTo is lexical, so "1.10" sorts before "1.9".
        if (!"".equals(lastUserVersion) && lastUserVersion.compareTo(version) >= 0) {
            if ((userInfo.getUsername() != null) && (!"".equals(userInfo.getLocusPassword()))) {
                Intent intent = new Intent(activity, LocusLoginActivity.class);
                activity.startActivity(intent);
                // Finishing the activity removes the welcome screen, so back does not return to
                // it.
                activity.finish();

                // Only this branch records the current version as the last one.
                userInfo.setLastVersionName(userInfo.getCurVersionName(activity));
            } else {
                Intent introduceIntent = new Intent(activity, LoginActivity.class);
                activity.startActivity(introduceIntent);
                activity.finish();
            }
        } else {
            Intent introduceIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(introduceIntent);
            activity.finish();
        }
    }

    final WelcomeActivity activity;
}
