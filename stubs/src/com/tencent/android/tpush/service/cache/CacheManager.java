// Stand-in for the XG push SDK's local cache: the device token it keeps in its own preferences.
package com.tencent.android.tpush.service.cache;

import android.content.Context;

public class CacheManager {

	private static final String PREFS = "tpush.cache";

	/** The cached token, or null when none was ever stored. */
	public static String getToken(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("token", null);
	}
}
