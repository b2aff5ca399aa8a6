package mobi.welvoria.apps.android.shsmy.phone.ioc.util;

public class LogUtil {
	/**
	 * Macro to create a log tag which will be used throughout the application.
	 * 
	 * @param c
	 *            the class whose simple name follows the "SFYD_" prefix
	 * @return string A log tag to be used for Log functions
	 */
	public static String makeLogTag(Class c) {
		// Every tag begins with "SFYD_"; longer class names give longer tags.
		return "SFYD_" + c.getSimpleName();
	}
}
