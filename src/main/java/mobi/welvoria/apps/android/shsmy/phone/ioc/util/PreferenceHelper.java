/*
 * Reads and writes typed values in one private SharedPreferences file. getInstance builds a new
 * wrapper on each call, but every instance opens the same file, so a value written through one is
 * seen by all.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The client's settings (user name, password, user id, auto-login, role), kept in the
 * "client_preferences" file that the notification settings share.
 */
public class PreferenceHelper {

	private final SharedPreferences preferences;

	private PreferenceHelper(Context context) {
		// The application context keeps the wrapper from holding on to an Activity.
		preferences = context.getApplicationContext().getSharedPreferences(
				Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static PreferenceHelper getInstance(Context context) {
		return new PreferenceHelper(context);
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putString(String key, String value) {
		// commit() writes to disk synchronously before returning, so a caller on the main thread
		// waits for the write; the same holds for putLong and putBoolean.
		preferences.edit().putString(key, value).commit();
	}

	public long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	public void putLong(String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
