/*
 * Positive-button handler for the clear-cache dialog: it deletes the app's private cache
 * directory, the WebView cache directory and its two databases, the private database directory,
 * the files in the app folder on external storage and the cache preferences, then shows a toast.
 * Each location is checked for existence first, so missing ones are skipped. The last two steps
 * swallow any exception, so a failure there still ends with the confirmation toast.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.webkit.CacheManager;
import android.widget.Toast;

import java.io.File;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.ImageCache;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    
    final PersonSettingClickListener activity;
    
    ClearCacheConfirmListener(final PersonSettingClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // 获取应用的缓存的路径
        final String cacheRoot =
                activity.activity.getDir("cache", Context.MODE_PRIVATE).getPath();
        // 删除应用的缓存内容
        File cacheRootFile = new File(cacheRoot);
        // Deletion goes one level deep: each direct child is removed with File.delete, which
        // cannot remove a non-empty subdirectory.
        if (cacheRootFile.exists()) {
            if (cacheRootFile.isDirectory()) {
                File[] files = cacheRootFile.listFiles();
                for (File file : files) {
                    file.delete();
                }
            }
            // The directory itself can be removed only once it is empty; the boolean File.delete
            // returns is not checked.
            cacheRootFile.delete();
        }

        // WebView cache
        final File webviewCacheDir = CacheManager.getCacheFileBaseDir();
        // The null check skips this step when no WebView cache directory is reported.
        if (webviewCacheDir != null && webviewCacheDir.exists()) {
            if (webviewCacheDir.isDirectory()) {
                File[] files = webviewCacheDir.listFiles();
                for (File file : files) {
                    file.delete();
                }
            }
            webviewCacheDir.delete();
        }
        // Context.deleteDatabase removes the named database from the app's database storage and
        // returns false when it does not exist.
        activity.activity.deleteDatabase("webview.db");
        activity.activity.deleteDatabase("webviewCache.db");
        
        final String databaseRoot =
                activity.activity.getDir("database", Context.MODE_PRIVATE).getPath();        
        final File databaseRootFile = new File(databaseRoot);
        // Unlike the cache directories, its children are not removed first, so File.delete
        // succeeds only when it is already empty.
        if (databaseRootFile.exists()) {
            databaseRootFile.delete();
        }
        
        // App folder on external storage
        try {
            // Only the folder's direct files are deleted; the folder itself is kept.
            final File sdcardRootFile = new File(ImageCache.getExternalStoragePath()
                    + File.separator + AppConfig.sdAppRoot);
            if (sdcardRootFile.exists()) {
                if (sdcardRootFile.isDirectory()) {
                    for (final File file : sdcardRootFile.listFiles()) {
                        file.delete();
                    }
                }
            }
        } catch (final Exception e) {
        }
        // 清除键值对存储的配置文件
        try {
            // Clearing the editor removes every key from the cache preferences; a null preferences
            // object skips the step.
            final UserSession userSession = UserSession.getInstance();
            SharedPreferences share = userSession.getCachePrefs();
            if (share != null) {
                SharedPreferences.Editor editor = share.edit();
                editor.clear();
                editor.apply();
                editor.commit();
            }
        } catch (final Exception e) {
        }
        
        // Shown in every case, whether or not each delete succeeded.
        final Toast toast = ToastUtils.showToast(activity.activity, "缓存数据被清除了", Toast.LENGTH_LONG);
        toast.show();
    }

}
