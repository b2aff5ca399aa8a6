/*
 * Static helpers and constants for the push code: a log text and a bind flag kept in the app's
 * default SharedPreferences, a string lookup in the application's manifest meta-data, and a comma
 * splitter for tag text. It also holds intent action and extra key constants and mutable static
 * fields for the current push message. Each preference method opens the default preferences
 * itself, and each write uses commit(), which writes to disk on the calling thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class Utils {
	public static final String TAG = "PushDemoActivity";
	public static final String ACTIVITY_MAIN = "mobi.welvoria.apps.android" +
			".shsmy.phone.ui.MainActivity";
	public static final String ACTIVITY_LOCUSLOGIN = "mobi.welvoria.apps.android" +
			".shsmy.phone.ui.LocusLoginActivity";
    public static final String ACTION_MESSAGE = "com.baiud.pushdemo.action.MESSAGE";
    public static final String ACTION_RESPONSE = "bccsclient.action.RESPONSE";
    public static final String ACTION_SHOW_MESSAGE = "bccsclient.action.SHOW_MESSAGE";
    protected static final String ACTION_LOGIN = "com.baidu.pushdemo.action.LOGIN";
    public static final String RESPONSE_METHOD = "method";
    public static final String RESPONSE_ERRCODE = "errcode";
    public static final String RESPONSE_CONTENT = "content";
    
    protected static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_MESSAGE = "message";
    
    /**
     * These message fields start as null and are plain static variables, so one value is shared by
     * all code in the process and any caller can overwrite it.
     */
    public static String PUSH_MSG_ID = null;
    public static String PUSH_MSG_TITLE = null;
    public static String PUSH_MSG_URL = null;
    public static String PUSH_MSG_MESSAGE = null;
    public static String PUSH_MSG_APPID = null;
    
    public static final String EXTRA_MSG_APPID = "appId";
    public static final String EXTRA_MSG_TITLE = "title";
    public static final String EXTRA_MSG_URL = "url";
    public static final String EXTRA_MSG_MESSAGE = "message";
    
	public static String logStringCache = "";
	
	// sp utils
	public static String getLogText(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getString("log_text", "");
    }
	
	/**
	 * Replaces any earlier text rather than appending to it.
	 */
	public static void setLogText(Context context, String text) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = sp.edit();
		editor.putString("log_text", text);
		editor.commit();
	}
	
	/**
	 * Returns null when context or key is null, when the package lookup throws (the exception is
	 * swallowed), when the app has no meta-data bundle, or when the key is absent;
	 * Bundle.getString also gives null for a non-string value such as a number.
	 */
	public static String getMetaValue(Context context, String metaKey) {
		Bundle metaData = null;
		String apiKey = null;
		if (context == null || metaKey == null) {
			return null;
		}
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (null != ai) {
				metaData = ai.metaData;
			}
			if (null != metaData) {
				apiKey = metaData.getString(metaKey);
			}
		} catch (NameNotFoundException e) {

		}
		return apiKey;
	}
	
	/**
	 * Returns null for null or empty input; otherwise it splits on every comma without trimming
	 * and keeps empty pieces, so "a,,b" gives [a, "", b] and "a," gives [a, ""].
	 */
	public static List<String> getTagsList(String originalText) {
		if (originalText == null || originalText.equals("")) {
			return null;
		}
		List<String> tags = new ArrayList<String>();
		int indexOfComma = originalText.indexOf(',');
		String tag;
		while (indexOfComma != -1) {
			tag = originalText.substring(0, indexOfComma);
			tags.add(tag);
			
			// Drops the consumed piece and its comma so the next indexOf searches the remainder
			// from its start.
			originalText = originalText.substring(indexOfComma+1);
			indexOfComma = originalText.indexOf(',');
		}
		
		// The text after the last comma, or the whole text when there is none, is always added, so
		// the list has one more entry than there are commas.
		tags.add(originalText);
		return tags;
	}
	
	/**
	 * True only when the stored flag equals "ok" in any letter case; a missing flag or "not" gives
	 * false.
	 */
	public static boolean hasBind(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String flag = sp.getString("bind_flag", "");
		if ("ok".equalsIgnoreCase(flag)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Stores the flag as the string "ok" or "not", which is the form hasBind reads back.
	 */
	public static void setBind(Context context, boolean flag) {
		String flagStr = "not";
		if (flag) {
			flagStr = "ok";
		}
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = sp.edit();
		editor.putString("bind_flag", flagStr);
		editor.commit();
	}
}
