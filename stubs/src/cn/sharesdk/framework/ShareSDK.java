// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: hands out one platform object per name.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

	private static final Map<String, Platform> platforms = new HashMap<String, Platform>();
	private static boolean started;

	/**
	 * The context is ignored and only the started flag is set; getPlatform never reads that flag,
	 * so it hands out platforms even before this runs.
	 */
	public static synchronized void initSDK(Context context) {
		started = true;
	}

	public static synchronized void stopSDK(Context context) {
		started = false;
	}

	public static synchronized boolean isStarted() {
		return started;
	}

	/** The platform of that name (SinaWeibo.NAME, Wechat.NAME, WechatMoments.NAME), or null. */
	public static synchronized Platform getPlatform(Context context, String name) {
		Platform platform = platforms.get(name);
		if (platform == null) {
			if (SinaWeibo.NAME.equals(name)) {
				platform = new SinaWeibo(context);
			} else if (Wechat.NAME.equals(name)) {
				platform = new Wechat(context);
			} else if (WechatMoments.NAME.equals(name)) {
				platform = new WechatMoments(context);
			} else {
				return null;
			}
			platforms.put(name, platform);
		}
		return platform;
	}
}
