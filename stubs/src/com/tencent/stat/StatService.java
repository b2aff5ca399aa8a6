// Stand-in for the Tencent MTA statistics SDK: nothing is reported; it records that it started.
package com.tencent.stat;

import android.content.Context;

public class StatService {

	private static String appKey;

	public static boolean startStatService(Context context, String appKey, String sdkVersion) {
		StatService.appKey = appKey;
		return true;
	}

	public static String getAppKey() {
		return appKey;
	}
}
