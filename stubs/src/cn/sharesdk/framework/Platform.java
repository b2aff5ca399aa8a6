// Stand-in for ShareSDK's cn.sharesdk.framework.Platform. No social network is reached from here:
// each platform keeps what was posted or followed through it, and reports the action as done.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class Platform {

	public static final int ACTION_FOLLOWING_USER = 6;
	public static final int ACTION_SHARE = 9;

	/** What a share carries; the platforms' own ShareParams extend it. */
	public static class ShareParams {
		public String title;
		public String text;
		public String imagePath;
		public String imageUrl;
		public String url;
		public int shareType;
	}

	private final Context context;
	private PlatformActionListener listener;
	private boolean authorized;
	private final List<ShareParams> shared = new ArrayList<ShareParams>();
	private final List<String> followed = new ArrayList<String>();

	protected Platform(Context context) {
		this.context = context;
	}

	public abstract String getName();

	public Context getContext() {
		return context;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Posts the content; the listener hears of it as the platform's answer would come. */
	public void share(ShareParams params) {
		if (params == null) {
			fail(ACTION_SHARE, new IllegalArgumentException("no share params"));
			return;
		}
		authorized = true;
		shared.add(params);
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("text", params.text);
		// Runs on the caller's thread before share returns. ShareSDK answers later, from a
		// background thread.
		complete(ACTION_SHARE, res);
	}

	/** Follows the named account. */
	public void followFriend(String account) {
		if (account == null || account.length() == 0) {
			fail(ACTION_FOLLOWING_USER, new IllegalArgumentException("no account"));
			return;
		}
		authorized = true;
		if (!followed.contains(account)) {
			followed.add(account);
		}
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("screen_name", account);
		complete(ACTION_FOLLOWING_USER, res);
	}

	/** Forgets the signed-in account of this platform. */
	public void removeAccount() {
		authorized = false;
	}

	public boolean isValid() {
		return authorized;
	}

	public List<ShareParams> getShared() {
		return shared;
	}

	public List<String> getFollowed() {
		return followed;
	}

	private void complete(int action, HashMap<String, Object> res) {
		if (listener != null) {
			listener.onComplete(this, action, res);
		}
	}

	private void fail(int action, Throwable t) {
		if (listener != null) {
			listener.onError(this, action, t);
		}
	}
}
