// Stand-in for the XG push SDK's notification style: it keeps the layout and look that the app
// gives for push notifications.
package com.tencent.android.tpush;

import android.net.Uri;

/**
 * Setters only store values for chaining; nothing builds a notification from them, unlike the SDK,
 * whose builder lays out shown notifications.
 */
public class XGCustomPushNotificationBuilder {

	Uri sound;
	int defaults;
	int flags;
	int layoutId;
	int layoutTextId;
	int layoutTitleId;
	int layoutIconId;
	int layoutIconDrawableId;
	int icon;
	int layoutTimeId;

	public XGCustomPushNotificationBuilder setSound(Uri sound) { this.sound = sound; return this; }

	public XGCustomPushNotificationBuilder setDefaults(int defaults) { this.defaults = defaults; return this; }

	public XGCustomPushNotificationBuilder setFlags(int flags) { this.flags = flags; return this; }

	public XGCustomPushNotificationBuilder setLayoutId(int id) { layoutId = id; return this; }

	public XGCustomPushNotificationBuilder setLayoutTextId(int id) { layoutTextId = id; return this; }

	public XGCustomPushNotificationBuilder setLayoutTitleId(int id) { layoutTitleId = id; return this; }

	public XGCustomPushNotificationBuilder setLayoutIconId(int id) { layoutIconId = id; return this; }

	public XGCustomPushNotificationBuilder setLayoutIconDrawableId(int id) { layoutIconDrawableId = id; return this; }

	public XGCustomPushNotificationBuilder setIcon(int id) { icon = id; return this; }

	public XGCustomPushNotificationBuilder setLayoutTimeId(int id) { layoutTimeId = id; return this; }

	public int getLayoutId() { return layoutId; }
}
