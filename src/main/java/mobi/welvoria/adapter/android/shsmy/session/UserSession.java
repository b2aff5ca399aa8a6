package mobi.welvoria.adapter.android.shsmy.session;

import android.content.Context;
import android.content.SharedPreferences;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;

/**
 * Holds the application context and the three preference files of the app: the signed-in
 * user, the cached server data and the user's settings.
 */
public final class UserSession {

	private static UserSession instance;

	private Context context;
	private SharedPreferences userPrefs;
	private SharedPreferences cachePrefs;
	private SharedPreferences settingPrefs;

	/**
	 * Created lazily, and synchronized so that two threads cannot create two instances.
	 */
	public static synchronized UserSession getInstance() {
		if (instance == null) {
			instance = new UserSession();
		}
		return instance;
	}

	/**
	 * Must run before the getters are used, since they return null until then. Only the
	 * application context is kept, so no Activity is held.
	 */
	public synchronized void init(Context context) {
		this.context = context.getApplicationContext();
		userPrefs = this.context.getSharedPreferences("user", Context.MODE_PRIVATE);
		cachePrefs = this.context.getSharedPreferences("cache", Context.MODE_PRIVATE);
		settingPrefs = this.context.getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	public Context getContext() {
		return context;
	}

	public SharedPreferences getUserPrefs() {
		return userPrefs;
	}

	public SharedPreferences getCachePrefs() {
		return cachePrefs;
	}

	public SharedPreferences getSettingPrefs() {
		return settingPrefs;
	}

	/**
	 * The stored user; its fields are empty when nobody has signed in. Null only before init, when
	 * there is no preference file to read.
	 */
	public static UserInfo loadUserInfo() {
		if (getInstance().getUserPrefs() == null) {
			return null;
		}
		UserInfo userInfo = new UserInfo();
		userInfo.resume();
		return userInfo;
	}

	public void saveUserInfo(UserInfo userInfo, boolean remember) {
		userInfo.save();
		userInfo.setShouldSave(remember);
	}

	/**
	 * Does nothing before init, when loadUserInfo returns null.
	 */
	public void logout() {
		UserInfo userInfo = loadUserInfo();
		if (userInfo != null) {
			userInfo.remove();
		}
	}
}
