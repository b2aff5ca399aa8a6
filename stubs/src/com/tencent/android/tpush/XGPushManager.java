// Stand-in for the XG push SDK's manager. There is no push service here: registering only marks
// this device as registered, and the notification style is kept for whoever asks.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

	private static XGCustomPushNotificationBuilder defaultBuilder;
	private static boolean registered;

	public static void setDefaultNotificationBuilder(Context context, XGCustomPushNotificationBuilder builder) {
		defaultBuilder = builder;
	}

	public static XGCustomPushNotificationBuilder getDefaultNotificationBuilder(Context context) {
		return defaultBuilder;
	}

	public static void registerPush(Context context) {
		registered = true;
	}

	public static void unregisterPush(Context context) {
		registered = false;
	}

	public static boolean isRegistered() {
		return registered;
	}
}
