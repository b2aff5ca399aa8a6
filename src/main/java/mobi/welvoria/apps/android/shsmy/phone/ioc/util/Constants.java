/*
 * Gathers shared intent extra keys, action names, preference names and fixed values in one place,
 * so that senders and receivers of intents, bundles and stored preferences use identical strings.
 * Most members are compile-time constants. The user agent and the server host, port and URL values
 * are instead computed once, when the class is first loaded, from device build fields, the default
 * locale and AppConfig.serverAddress. Keys are matched by exact string equality, so changing any
 * value breaks agreement with data already stored under the old string.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.util;

import android.os.Build;

import com.baidu.mapapi.model.LatLng;

import java.net.URI;
import java.util.Locale;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

public class Constants {
	/**
	 * These are compile-time constants, so code guarded by if (LOGD) or if (LOGV) is dropped by
	 * the Java compiler when the flag is false; with these values only LOGV-guarded code is
	 * removed.
	 */
	public static final boolean LOGD = true;
    public static final boolean LOGV = false;
    public static final String EXTENDED_DATA_STATUS =
            "com.example.android.threadsample.STATUS";

    /** Defines a custom Intent action */
    public static final String BROADCAST_ACTION =
            "mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST";
    
    public static final String PHOTO_FRAGMENT_TAG = "com.example.android.threadsample.PHOTO_FRAGMENT_TAG";
    public static final String THUMBNAIL_FRAGMENT_TAG = "com.example.android.threadsample.THUMBNAIL_FRAGMENT_TAG";
	public static final String TASK_NMAE_PREFIX = "TASK";

    // Defines the key for the action "extra" in an Intent
    public static final String EXTENDED_DATA_ACTION =
            "mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION";
    // Defines the key for the log "extra" in an Intent
    public static final String EXTENDED_STATUS_LOG =
            "com.example.android.threadsample.LOG";
    
    public static final String EXTENDED_FULLSCREEN =
            "com.example.android.threadsample.EXTENDED_FULLSCREEN";
    
    /**
     * Declared as CharSequence rather than String, so callers that need a String must call
     * toString().
     */
    public static final CharSequence BLANK = " ";
    public static final String ACTION_VIEW_IMAGE = "mobi.welvoria.apps.android.shsmy.phone.ioc.ACTION_VIEW_IMAGE";
    public static final String ACTION_ZOOM_IMAGE = "mobi.welvoria.apps.android.shsmy.phone.ioc.ACTION_ZOOM_IMAGE";
    
    /** Intent actions */
	public static final String INTENT_TASK_EDIT = "mobi.welvoria.apps.android.shsmy.phone.ioc.client.TASKEDIT";

    /** Keys for constructing intents */
    public static final String KEY_INTENT_PARAM = "INTENT_PARAM";

	/**
	 * These are bare key names under which the XMPP messengers, the connection and the connection
	 * settings are passed, not the values themselves.
	 */
	public static final String XMPP_LOGIN_MESSENGER = "XMPP_LOGIN_MESSENGER";
	public static final String XMPP_REGISTER_MESSENGER = "XMPP_REGISTER_MESSENGER";
	public static final String XMPP_CONNECT_MESSENGER = "XMPP_CONNECT_MESSENGER";
	public static final String XMPP_CONNECTION = "XMPP_CONNECTION";

	public static final String XMPP_HOST = "XMPP_HOST";
	public static final String XMPP_PORT = "XMPP_PORT";
	public static final String XMPP_USERNAME = "XMPP_USERNAME";
	public static final String XMPP_PASSWORD = "XMPP_PASSWORD";
	public static final String XMPP_SERVICE_TYPE = "XMPP_SERVICE_TYPE";

	public static final String API_KEY = "API_KEY";
	/**
	 * Integer result codes for XMPP registration, 0 for error and 1 for success; any receiver
	 * comparing results must use these same ints.
	 */
	public static final int XMPP_REGISTER_RESULT_ERROR = 0;
	public static final int XMPP_REGISTER_RESULT_OK = 1;
	public static final String VERSION = "VERSION";

	/**
	 * Built once at class load from the OS release, default locale, device name and build ID, so a
	 * locale change after loading is not reflected. For example, release 9, locale en_US, device d
	 * and ID x give "Mozilla/5.0 (Linux; U; Android 9;en_US; d/x)", with no space before the
	 * locale.
	 */
	public static final String USER_AGENT = "Mozilla/5.0 (Linux; U; Android "
			+ Build.VERSION.RELEASE + ";" + Locale.getDefault().toString()
			+ "; " + Build.DEVICE + "/" + Build.ID + ")";

	/**
	 * Host used for both the HTTP and XMPP ports below: the one in AppConfig.serverAddress.
	 */
	public static final String SERVER_HOST_VALUE = URI.create(AppConfig.serverAddress).getHost();

	/**
	 * URI.getPort returns -1 when the address has no explicit port, so this string is then "-1";
	 * for host h and port 8080 the host and port values are "h" and "8080". URI.create throws
	 * IllegalArgumentException on a malformed address, which makes loading this class fail.
	 */
	public static final String HTTP_SERVER_PORT_VALUE = String.valueOf(URI.create(AppConfig.serverAddress).getPort());
	/**
	 * A fixed XMPP port that does not depend on the port in the server address.
	 */
	public static final String XMPP_SERVER_PORT_VALUE = "5222";

	/**
	 * These alias the values above, so the user server always shares the main server's host and
	 * port. They must stay declared after the fields they copy, because a forward reference by
	 * simple name in a static initializer does not compile.
	 */
	public static final String HTTP_USER_SERVER_PORT_VALUE = HTTP_SERVER_PORT_VALUE;
	public static final String USER_SERVER_HOST_VALUE = SERVER_HOST_VALUE;
	
	/**
	 * User information endpoint, on the server that AppConfig.serverAddress names.
	 */
	public static final String USER_SERVER_FOR_TEST = AppConfig.serverAddress + "/api/v1/user/getBasicInfo/";
    
    public static final String DEVICE_ID = "DEVICE_ID";
	public static final String EMULATOR_DEVICE_ID = "EMULATOR_DEVICE_ID";
	public static final String SHARED_PREFERENCE_NAME = "client_preferences";
	public static final String CALLBACK_ACTIVITY_PACKAGE_NAME = "CALLBACK_ACTIVITY_PACKAGE_NAME";
	public static final String CALLBACK_ACTIVITY_CLASS_NAME = "CALLBACK_ACTIVITY_CLASS_NAME";
	
	/**
	 * Action strings for notification broadcasts and intents; an intent filter must list the exact
	 * same string for a receiver to match.
	 */
	public static final String ACTION_NOTIFICATION_CLICKED = "mobi.welvoria.apps.android.shsmy.phone.ioc.client.NOTIFICATION_CLICKED";
	public static final String ACTION_NOTIFICATION_CLEARED = "mobi.welvoria.apps.android.shsmy.phone.ioc.client.NOTIFICATION_CLEARED";
	public static final String ACTION_SHOW_NOTIFICATION = "mobi.welvoria.apps.android.shsmy.phone.ioc.client.SHOW_NOTIFICATION";
	public static final String BROADCAST_ACTION_NOTIFICATION = "mobi.welvoria.apps.android.shsmy.phone.ioc.client.BROADCAST_NOTIFICATION";

	/**
	 * Extra keys for the fields of a notification; sender and receiver must use these same names.
	 */
	public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
	public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
	public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
	public static final String NOTIFICATION_ICON = "NOTIFICATION_ICON";
	public static final String NOTIFICATION_API_KEY = "NOTIFICATION_API_KEY";
	public static final String NOTIFICATION_URI = "NOTIFICATION_URI";

	/**
	 * Centre of Shanghai, in degrees.
	 */
	public static final LatLng SHANGHAI = new LatLng(31.239879, 121.499674);
	/**
	 * Keys for notification-related settings flags. They must stay exactly as written, including
	 * their letter case, which differs between the first key and the rest, or settings already
	 * stored under them are no longer found.
	 */
	public static final String SETTINGS_NOTIFICATION_ENABLED = "settings_nofification_enabled";
	public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";
	public static final String SETTINGS_VIBRATE_ENABLED = "SETTINGS_VIBRATE_ENABLED";
	public static final String SETTINGS_TOAST_ENABLED = "SETTINGS_TOAST_ENABLED";

	/**
	 * Bundle and extra keys for fetch results, downloads, task fields, locations and events. Every
	 * value in this block differs from the others, so one bundle can hold several of them without
	 * collision. Values need not mirror field names: KEY_TASK_COMMENT_SERVICE_DATA holds
	 * "TASK_SERVICE_COMMENT_DATA".
	 */
	public static final String EXTENDED_BUNDLE_DATA = "mobi.welvoria.apps.android.shsmy.phone.ioc.client.BUNDLE_DATA";
	public static final String KEY_FETCH_DATA_RESULT = "FETCH_DATA_RESULT";
	public static final String KEY_FETCH_LATEST_DATA_RESULT = "FETCH_LATEST_DATA_RESULT";
	public static final String KEY_FETCH_MY_DATA_RESULT = "FETCH_MY_DATA_RESULT";
	public static final String KEY_FETCH_USER_SHMAIL_RESULT = "FETCH_USER_SHMAIL_RESULT";
	public static final String KEY_FETCH_COMMENT_DATA_RESULT = "FETCH_COMMENT_DATA_RESULT";
	public static final String KEY_DOWNLOAD_RESULT_ID = "DOWNLOAD_RESULT_ID";
	public static final String KEY_DOWNLOAD_DATA = "DOWNLOAD_DATA";
	public static final String KEY_DOWNLOAD_RESULT_FILE = "DOWNLOAD_RESULT_FILE";
	public static final String KEY_DOWNLOAD_UPDATER_FILE = "DOWNLOAD_UPDATER_FILE";
	public static final String KEY_DOWNLOAD_UPDATER_RESULT_FILE = "DOWNLOAD_UPDATER_RESULT_FILE";
	public static final String KEY_TASK_FRAGMENT_DATA = "TASK_FRAGMENT_DATA";
	public static final String KEY_TASK_ATTACHMENT_SERVICE_DATA = "TASK_ATTACHMENT_SERVICE_DATA";
	public static final String KEY_TASK_SERVICE_DATA = "TASK_SERVICE_DATA";
	public static final String KEY_TASK_COMMENT_SERVICE_DATA = "TASK_SERVICE_COMMENT_DATA";
	public static final String KEY_REPORT_SERVICE_PARAM_DATA = "REPORT_SERVICE_PARAM_DATA";
	public static final String KEY_TASK_ID = "KEY_TASK_ID";
	public static final String KEY_TASK_PAGE_NO = "KEY_TASK_PAGE_NO";
	public static final String KEY_MY_TASK_PAGE_NO = "KEY_MY_TASK_PAGE_NO";
	public static final String KEY_COMMENT_PAGE_NO = "KEY_COMMENT_PAGE_NO";
	public static final String KEY_TASK_LOCATION_LAT = "KEY_TASK_LOCATION_LAT";
	public static final String KEY_TASK_LOCATION_LONG = "KEY_TASK_LOCATION_LONG";
	public static final String KEY_TASK_CONTENT = "KEY_TASK_CONTENT";
	public static final String KEY_TASK_LOCATION = "KEY_TASK_LOCATION";
	public static final String KEY_TASK_STATUS = "KEY_TASK_STATUS";
	public static final String KEY_TASK_ATTACHMENTS = "KEY_TASK_ATTACHMENTS";
	public static final String KEY_EVENT_COMMENT = "KEY_EVENT_COMMENT";
	public static final String KEY_EVENT_ID = "KEY_EVENT_ID";
	public static final String KEY_COMMENT_EVENT_ID = "KEY_COMMENT_EVENT_ID";
	public static final String KEY_EVENT_TO_USERS = "KEY_EVENT_TO_USERS";
	public static final String KEY_MY_TASK_PASSPORT_ID = "KEY_MY_TASK_PASSPORT_ID";
	public static final String KEY_REPORT_CATEGORY = "KEY_REPORT_CATEGORY";
	public static final String KEY_LOCATION_ADDRESS_RESULT = "KEY_LOCATION_ADDRESS_RESULT";
	public static final String KEY_LOCATION_LATITUDE = "KEY_LOCATION_LATITUDE";
	public static final String KEY_LOCATION_LONGITUDE = "KEY_LOCATION_LONGITUDE";
	public static final String KEY_NEED_AUTO_LOGIN = "KEY_NEED_AUTO_LOGIN";
	public static final String KEY_REPORT_EVENT_ID = "KEY_REPORT_EVENT_ID";

	/**
	 * Preference key names for the saved login, user key and role. They are lower-case with a
	 * preference_ prefix, unlike the upper-case extra keys above, and must not change once data is
	 * stored under them.
	 */
	public static final String PREFERENCE_USER_NAME = "preference_username";
	public static final String PREFERENCE_USER_PASSWORD = "preference_password";
	public static final String PREFERENCE_USER_ENCODER_PASSWORD = "preference_encoder_password";
	public static final String PREFERENCE_USER_ID = "preference_user_id";
	public static final String PREFERENCE_USER_KEY = "preference_userkey";
	public static final String PREFERENCE_CURRENT_ROLE = "preference_current_role";
	public static final String PREFERENCE_AUTO_LOGIN = "preference_is_auto_login";
	
	public static final String KEY_NOTIFICATION_DATA = "NOTIFICATION_DATA";

	/**
	 * Media type labels as plain lower-case words; since String.equals is case-sensitive, "Image"
	 * would not match MEDIA_TYPE_IMAGE.
	 */
	public static final String MEDIA_TYPE_IMAGE = "image";
	public static final String MEDIA_TYPE_VIDEO = "video";
	public static final String MEDIA_TYPE_AUDIO = "audio";
	public static final String MEDIA_TYPE_UNKNOWN = "unknown";
	
	public static final String IMAGE_BASE_VIEW = "IMAGE_BASE_VIEW";
	
	public static final int IMAGE_BASE_WIDTH = 1024;
	
	public static final int ROLE_NORMAL_USER = 7;
	/** EVENT CATEGORY *****************************************************************************/
	/** TYPE_A category */
	public static final String REPORT_CATEGORY_ID_A1 = "A1";
	/**
	 * Each category id is a group letter from A to G followed by a digit from 1 to 4, 28 ids in
	 * all, held as strings rather than numbers.
	 */
	public static final String REPORT_CATEGORY_ID_A2 = "A2";
	public static final String REPORT_CATEGORY_ID_A3 = "A3";
	public static final String REPORT_CATEGORY_ID_A4 = "A4";
	/** TYPE_B category */
	public static final String REPORT_CATEGORY_ID_B1 = "B1";
	public static final String REPORT_CATEGORY_ID_B2 = "B2";
	public static final String REPORT_CATEGORY_ID_B3 = "B3";
	public static final String REPORT_CATEGORY_ID_B4 = "B4";
	/** TYPE_C category */
	public static final String REPORT_CATEGORY_ID_C1 = "C1";
	public static final String REPORT_CATEGORY_ID_C2 = "C2";
	public static final String REPORT_CATEGORY_ID_C3 = "C3";
	public static final String REPORT_CATEGORY_ID_C4 = "C4";
	/** TYPE_D category */
	public static final String REPORT_CATEGORY_ID_D1 = "D1";
	public static final String REPORT_CATEGORY_ID_D2 = "D2";
	public static final String REPORT_CATEGORY_ID_D3 = "D3";
	public static final String REPORT_CATEGORY_ID_D4 = "D4";
	/** TYPE_E category */
	public static final String REPORT_CATEGORY_ID_E1 = "E1";
	public static final String REPORT_CATEGORY_ID_E2 = "E2";
	public static final String REPORT_CATEGORY_ID_E3 = "E3";
	public static final String REPORT_CATEGORY_ID_E4 = "E4";
	/** TYPE_F category */
	public static final String REPORT_CATEGORY_ID_F1 = "F1";
	public static final String REPORT_CATEGORY_ID_F2 = "F2";
	public static final String REPORT_CATEGORY_ID_F3 = "F3";
	public static final String REPORT_CATEGORY_ID_F4 = "F4";
	/** TYPE_G category */
	public static final String REPORT_CATEGORY_ID_G1 = "G1";
	public static final String REPORT_CATEGORY_ID_G2 = "G2";
	public static final String REPORT_CATEGORY_ID_G3 = "G3";
	/**
	 * This class has no array or list of the category ids, so code that needs all 28 must name
	 * each field itself.
	 */
	public static final String REPORT_CATEGORY_ID_G4 = "G4";
}
