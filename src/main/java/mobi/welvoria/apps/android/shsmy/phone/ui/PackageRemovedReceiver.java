/*
 * Watches package-removal broadcasts for WelcomeActivity. When one fixed package is removed, it
 * resumes the delayed launch and unregisters itself.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class PackageRemovedReceiver extends BroadcastReceiver {
    PackageRemovedReceiver(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override public final void onReceive(Context ctx, Intent intent) {
        Log.e("TAG", intent.getAction());
        // Broadcasts with any other action are only logged.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            String packageName = intent.getDataString();
            Log.e("TAG", "卸载了:" + packageName + "包名的程序");
            // getDataString returns a package URI, so the comparison includes the "package:"
            // scheme. Removals of other packages leave the receiver registered.
            if (packageName.equalsIgnoreCase("package:mobi.welvoria.apps.android.shsm.phone")) {
                activity.startDelayedLaunch();
                activity.unregisterReceiver(activity.packageReceiver);
            }
        }
    }

    final WelcomeActivity activity;
}
