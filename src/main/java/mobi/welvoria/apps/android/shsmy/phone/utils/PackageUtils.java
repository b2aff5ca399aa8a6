/*
 * Checks whether a package is installed by asking PackageManager for its info, where
 * NameNotFoundException means absent.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 包工具类
 */
public final class PackageUtils {

	/**
	 * 方法说明:判断APP是否安装(true:已安装，false：未安装)
	 */
	public static boolean isPackageInstalled(String packageName, Context context) {
	    PackageManager pm = context.getPackageManager();
	    try {
	        // The activity list requested by the flag is discarded; only success or the exception
	        // matters.
	        pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	        return true;
	    } catch (PackageManager.NameNotFoundException e) {
	        return false;
	    }
	}
}
