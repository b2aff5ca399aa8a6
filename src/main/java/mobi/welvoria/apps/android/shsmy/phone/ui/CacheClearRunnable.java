/*
 * Deletes the entries directly inside the app's root folder on external storage and swallows any
 * error. It then sends message code 1000 to the activity's handler. That message goes out whether
 * or not the deletion worked.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import java.io.File;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;

class CacheClearRunnable implements Runnable {
    final MainActivity activity;

    CacheClearRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            File imgHome = new File(ImageCache.getExternalStoragePath() + File.separator
                    + AppConfig.sdAppRoot);
            if (imgHome.exists() && imgHome.isDirectory()) {
                File[] files = imgHome.listFiles();
                // File.delete removes plain files and empty folders only, so a subfolder with
                // contents is left in place.
                for (File f : files) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            // ignore exception
        }
        activity.handler.sendEmptyMessage(1000);
    }
}
