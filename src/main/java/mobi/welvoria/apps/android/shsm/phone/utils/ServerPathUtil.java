/*
 * Loads the smoaappinfo native library when the class is initialized, so the native getters below
 * run that library's code.
 */
package mobi.welvoria.apps.android.shsm.phone.utils;

/**
 * 获得服务器地址信息
 * 
 */
public class ServerPathUtil {

	static {
		System.loadLibrary("smoaappinfo");
	}

	public static native String getIP_3();

	public static native String getREGISTERURL();

	public static native String getADVICEURL();

	public static native String getHELPURL();

	public static native String getMAILURL();
}
