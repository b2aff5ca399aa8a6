// Stand-in for the Baidu Cloud Push SDK's PushManager. There is no push service here: the app's
// calls are accepted and nothing is sent or received.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

	// Stops push delivery for the app (on sign-out). No push channel is ever opened here, so
	// there is nothing to close.
	public static void stopWork(Context context) {
	}

	private static String apiKey;
	private static final java.util.Map<Integer, CustomPushNotificationBuilder> builders =
			new java.util.HashMap<Integer, CustomPushNotificationBuilder>();

	// Starts push delivery with the app's api key (login type 0 = api key). Only the key is kept.
	public static void startWork(Context context, int loginType, String apiKey) {
		PushManager.apiKey = apiKey;
	}

	// Registers the notification builder under its id.
	public static void setNotificationBuilder(Context context, int id,
			CustomPushNotificationBuilder builder) {
		builders.put(id, builder);
	}

	public static String getApiKey() {
		return apiKey;
	}

	public static CustomPushNotificationBuilder getNotificationBuilder(int id) {
		return builders.get(id);
	}
}
