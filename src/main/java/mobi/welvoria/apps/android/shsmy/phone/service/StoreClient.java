/*
 * Wraps the store's REST endpoints under AppConfig.serverAddress for the signed-in user, and
 * returns parsed model objects, maps, counts or flags. Every network method first loads the user
 * from UserSession and does nothing without one. It then builds its parameters on top of
 * AppConfig's token parameters, clears the shared HttpUpDownUtil2 cookie, fetches the response
 * text and parses it with Gson, catching exceptions so that they show up as a null, false or 0
 * result. The count, ad, month and top10 fetches also write their result into the UserSession
 * cache preferences, which the matching getCached methods read back without a network call. Search
 * and sort are instance methods that record the paging totals of their latest response in the
 * object they are called on.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.adapter.android.shsmy.po.AdAppInfo;
import mobi.welvoria.adapter.android.shsmy.po.AppComments;
import mobi.welvoria.adapter.android.shsmy.po.AppDetailInfo;
import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.adapter.android.shsmy.po.AppTypeInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;

/**
 * The Class StoreClient.
 */
public final class StoreClient {
	/** The instance. */
	private static StoreClient instance;

	/** The login name key. */
	public final String loginNameKey = "userloginname";

	/** The user name key. */
	public final String userNameKey = "username";

	/**
	 * Instantiates a new StoreClient.
	 */
	private StoreClient() {
	}

	/** The search total. */
	private int searchTotal = -1;

	/** The search current. */
	private int searchCurrent = -1;

	/** The sort total. */
	private int sortTotal = -1;

	/** The sort current. */
	private int sortCurrent = -1;

	/** The client type. */
	public final String clientType = "21";

	/**
	 * Adds the review.
	 * 
	 * @param appId
	 *            the app id
	 * @param title
	 *            the title
	 * @param comment
	 *            the comment
	 * @param score
	 *            the score
	 * @return the map
	 */
	public static Map<String, Object> addReview(String appId, String title,
			String comment, String score) {
		// Stays null unless a user is loaded and the server returns a JSON object. Gson then turns
		// that object into a Map where, by its default for untyped maps, JSON numbers come back as
		// Double, so a score of 4 reads as 4.0.
		Map<String, Object> result = null;
		UserInfo userInfo = UserSession.getInstance().loadUserInfo();
		if (userInfo != null) {
			// Parameters start from the token parameters when AppConfig has them, otherwise from
			// an empty insertion-ordered map, and the request keys below are added on top; every
			// network method in this class builds its parameters the same way.
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			// This endpoint takes the login under the key username, while the other calls use
			// userloginname or userLoginname.
			params.put("username", userInfo.getUsername());
			params.put("appId", appId);
			// Title and comment are form-encoded as UTF-8, so a title of "a b" is sent as "a+b".
			// Both share one try: if encoding the title throws, for example on a null title,
			// neither title nor comment is added and the request still goes out.
			try {
				params.put("title", URLEncoder.encode(title, "utf-8"));
				params.put("comment", URLEncoder.encode(comment, "utf-8"));
			} catch (Exception e) {
			}
			// The score goes out unencoded, exactly as the caller passed it.
			params.put("score", score);
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				// The shared static cookie is set to empty before each request; every network
				// method in this class does this right before fetching.
				HttpUpDownUtil2.cookie = "";
				// Any exception from the request leaves data null, which skips parsing and returns
				// null.
				data = HttpUpDownUtil2.fetchText(AppConfig.serverAddress
						+ "/api/rest/store/review/add", params);
			} catch (Exception ex) {
			}
			// A body that is not a JSON object makes getAsJsonObject throw; the exception is
			// caught and the result stays null.
			if (data != null && data.length() > 0) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					if (model != null && !model.isJsonNull()) {
						Gson gson = new Gson();
						String json = model.toString();
						result = gson.fromJson(json, Map.class);
					}
				} catch (Exception e) {
				}
			}
		}
		return result;
	}

	/**
	 * Gets the single instance of StoreClient.
	 * 
	 * @return single instance of StoreClient
	 */
	public static StoreClient getInstance() {
		// Creates the instance on the first call and returns the same one afterwards. The
		// constructor is private, so this is the way to get the object whose search and sort
		// totals the getters report.
		if (instance == null) {
			instance = new StoreClient();
		}
		return instance;
	}

	/**
	 * Removes the app.
	 * 
	 * @param appId
	 *            the app id
	 * @return true, if successful
	 */
	public static boolean removeApp(String appId) {
		// Returns true only when the response is a JSON object whose success member is true. No
		// user, no response, an empty body, a non-object body or a missing success member (get
		// returns null and the call on it throws) all give false.
		boolean result = false;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			// Sent under userLoginname with a capital L, the same key that addApp and
			// getContestStatus use.
			params.put("userLoginname", info.getUsername());
			params.put("appId", appId);
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.fetchText(AppConfig.serverAddress
						+ "/api/rest/apps/remove", params);
			} catch (Exception ex) {
			}
			if (data != null && !data.equalsIgnoreCase("")) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					result = model.get("success").getAsBoolean();
				} catch (Exception ex) {
				}
			}
		}
		return result;
	}

	/**
	 * Gets the reviews.
	 * 
	 * @param appId
	 *            the app id
	 * @param page
	 *            the page
	 * @return the reviews
	 */
	public static AppComments getReviews(String appId, String page) {
		// Null when no user is loaded, the request throws, the body is empty or Gson cannot map
		// it.
		AppComments results = null;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userloginname", info.getUsername());
			params.put("appId", appId);
			// The page string is forwarded as given; nothing here checks that it is a number.
			params.put("page", page);
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.fetchText(AppConfig.serverAddress
						+ "/api/rest/store/reviews", params);
			} catch (Exception ex) {
			}
			if (data != null && data.length() > 0) {
				try {
					Gson gson = new Gson();
					// The whole body goes straight into AppComments, with no step that first
					// checks for a JSON object as the other readers have.
					results = gson.fromJson(data, AppComments.class);
				} catch (Exception e) {
				}
			}
		}
		return results;
	}

	/**
	 * Adds the app.
	 * 
	 * @param appId
	 *            the app id
	 * @return true, if successful
	 */
	public static boolean addApp(String appId) {
		// Same success handling as removeApp: only a success member that is true gives true, and
		// every failure path returns false.
		boolean result = false;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userLoginname", info.getUsername());
			params.put("appId", appId);
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.fetchText(AppConfig.serverAddress
						+ "/api/rest/user/addapp", params);
			} catch (Exception ex) {
			}
			if (data != null && !data.equalsIgnoreCase("")) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					result = model.get("success").getAsBoolean();
				} catch (Exception ex) {
				}
			}
		}
		return result;
	}

	/**
	 * Gets the app.
	 * 
	 * @param appId
	 *            the app id
	 * @return the app
	 */
	public static AppInfo getApp(String appId) {
		// Uses HttpUpDownUtil2.getString, as do getAppDetail, getContestStatus, fetchAppCount and
		// the recommendation and type fetches. The review, add, remove, search and sort calls use
		// fetchText instead.
		AppInfo appInfo = null;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userloginname", info.getUsername());
			params.put("appId", appId);
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.getString(AppConfig.serverAddress
						+ "/api/rest/store/app", params);
			} catch (Exception ex) {
			}
			if (data != null && data.length() > 0) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					if (model != null && !model.isJsonNull()) {
						Gson gson = new Gson();
						String json = model.toString();
						// The parsed object is turned back into a string and mapped onto AppInfo
						// by Gson; any parse or mapping exception leaves null.
						appInfo = gson.fromJson(json, AppInfo.class);
					}
				} catch (Exception e) {
				}
			}
		}
		return appInfo;
	}

	/**
	 * Gets the cached app count.
	 * 
	 * @return the cached app count
	 */
	public static int getCachedAppCount() {
		// Reads the appCount value that fetchAppCount stores. It returns 0 when there are no cache
		// preferences, the key was never written or the read throws, so a 0 here looks the same as
		// a fetched count of 0.
		int result = 0;
		try {
			SharedPreferences settings = UserSession.getInstance()
					.getCachePrefs();
			if (settings != null && settings.contains("appCount")) {
				result = settings.getInt("appCount", 0);
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Gets the app detail.
	 * 
	 * @param appId
	 *            the app id
	 * @return the app detail
	 */
	public static AppDetailInfo getAppDetail(String appId) {
		// Same flow as getApp but against the images endpoint, with the object mapped onto
		// AppDetailInfo; null on a missing user, failed request, empty body or parse error.
		AppDetailInfo detailInfo = null;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userloginname", info.getUsername());
			params.put("appId", appId);
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.getString(AppConfig.serverAddress
						+ "/api/rest/store/app/images", params);
			} catch (Exception ex) {
			}
			if (data != null && data.length() > 0) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					if (model != null && !model.isJsonNull()) {
						Gson gson = new Gson();
						String json = model.toString();
						detailInfo = gson.fromJson(json, AppDetailInfo.class);
					}
				} catch (Exception e) {
				}
			}
		}
		return detailInfo;
	}

	/**
	 * Decodes the cache
	 * 
	 * @param input
	 *            the input
	 * @return the string
	 */
	private static String decodeCache(String input) {
		// Null and empty strings pass through untouched, so an absent cache entry, read with the
		// default "", stays empty and the getCached methods return null; only non-empty text goes
		// through StringCipher.decode.
		if (input != null && input.length() > 0)
			return StringCipher.decode(input);
		else
			return input;
	}

	/**
	 * Gets the contest status.
	 * 
	 * @return the contest status
	 */
	public static Map<String, Object> getContestStatus() {
		// Null means no user, no response, an empty body or a body that is not a JSON object;
		// otherwise a map keyed open and url.
		Map<String, Object> result = null;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userLoginname", info.getUsername());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.getString(AppConfig.serverAddress
						+ "/api/rest/store/app/contest", params);
			} catch (Exception ex) {
			}
			if (data != null && !data.equalsIgnoreCase("")) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					// The map is created before the members are read. If reading open throws, for
					// example on a value that is not a boolean, an empty map comes back; if only
					// url fails, the map holds just open. A missing open reads as false and a
					// missing url as "".
					result = new HashMap();
					result.put("open", (model.get("open") == null ? false
							: model.get("open").getAsBoolean()));
					result.put("url",
							(model.get("url") == null ? "" : model.get("url")
									.getAsString()));
				} catch (Exception ex) {
				}
			}
		}
		return result;
	}

	/**
	 * Fetch app count.
	 * 
	 * @return the int
	 */
	public static int fetchAppCount() {
		// Returns the total member of the response and stores it under appCount for
		// getCachedAppCount; 0 on any failure before total is read.
		int result = 0;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userloginname", info.getUsername());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.getString(AppConfig.serverAddress
						+ "/api/rest/store/app/count", params);
			} catch (Exception ex) {
			}
			if (data != null && data.length() > 0) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					if (model != null && !model.isJsonNull()) {
						// A missing or non-numeric total throws before anything is cached, which
						// leaves 0. Because result is set before the preferences are touched, a
						// failure while caching still returns the fetched count.
						result = model.get("total").getAsInt();
						SharedPreferences settings = UserSession.getInstance()
								.getCachePrefs();
						if (settings != null) {
							SharedPreferences.Editor editor = settings.edit();
							editor.putInt("appCount", result);
							// commit writes synchronously on the calling thread; its boolean
							// outcome is not checked.
							editor.commit();
						}
					}
				} catch (Exception e) {
				}
			}
		}
		return result;
	}

	/**
	 * Encodes the cache
	 * 
	 * @param input
	 *            the input
	 * @return the string
	 */
	private static String encodeCache(String input) {
		// Mirror of decodeCache: non-empty JSON goes through StringCipher.encode before it is
		// stored, while null or empty input is returned unchanged.
		if (input != null && input.length() > 0)
			return StringCipher.encode(input);
		else
			return input;
	}

	/**
	 * Gets the cached ad apps.
	 * 
	 * @return the cached ad apps
	 */
	public static List<AdAppInfo> getCachedAdApps() {
		// Returns null when there are no cache preferences or nothing is stored under adappInfos,
		// otherwise the stored items in stored order.
		List<AdAppInfo> results = null;
		SharedPreferences settings = UserSession.getInstance().getCachePrefs();
		if (settings != null) {
			String appJson = StoreClient.decodeCache(settings.getString(
					"adappInfos", ""));
			if (appJson != null && appJson.length() > 0) {
				results = new ArrayList<AdAppInfo>();
				Gson gson = new Gson();
				// No catch surrounds this read, so stored text that Gson cannot parse reaches the
				// caller as an exception.
				AdAppInfo[] adappInfoList = gson.fromJson(appJson,
						AdAppInfo[].class);
				for (int i = 0; i < adappInfoList.length; i++) {
					AdAppInfo appInfo = adappInfoList[i];
					results.add(appInfo);
				}
			}
		}
		return results;
	}

	/**
	 * Fetch ad apps.
	 * 
	 * @return the list
	 */
	public static List<AdAppInfo> fetchAdApps() {
		// Returns the rows array of the ad recommendation response as AdAppInfo objects and caches
		// the same list under adappInfos. A missing rows member throws before the list exists, so
		// the result is then null.
		List<AdAppInfo> results = null;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userloginname", info.getUsername());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.getString(AppConfig.serverAddress
						+ "/api/rest/store/recommend/ad", params);
			} catch (Exception ex) {
			}
			if (data != null && data.length() > 0) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					if (model != null && !model.isJsonNull()) {
						JsonArray appInfoList = model.get("rows")
								.getAsJsonArray();
						// The list is created before the loop. If the third row is not a JSON
						// object, the exception goes to the outer catch and the caller receives
						// the first two items, with nothing cached.
						results = new ArrayList<AdAppInfo>();
						for (int i = 0; i < appInfoList.size(); i++) {
							JsonObject object = appInfoList.get(i)
									.getAsJsonObject();
							Gson gson = new Gson();
							AdAppInfo appInfo = gson.fromJson(object.toString(),
									AdAppInfo.class);
							results.add(appInfo);
						}
						// Caching has its own try, so a failure while serializing or saving still
						// returns the fetched list. The stored form is the Gson JSON of the whole
						// list passed through encodeCache, which getCachedAdApps reverses.
						try {
							String json = new Gson().toJson(results);
							SharedPreferences settings = UserSession
									.getInstance().getCachePrefs();
							if (settings != null) {
								SharedPreferences.Editor editor = settings
										.edit();
								editor.putString("adappInfos", encodeCache(json));
								editor.commit();
							}
						} catch (Exception ex) {
						}
					}
				} catch (Exception e) {
				}
			}
		}
		return results;
	}

	/**
	 * Gets the cached month apps.
	 * 
	 * @return the cached month apps
	 */
	public static List<AdAppInfo> getCachedMonthApps() {
		// Same as getCachedAdApps but reads the monthappInfos entry written by fetchMonthApps.
		List<AdAppInfo> results = null;
		SharedPreferences settings = UserSession.getInstance().getCachePrefs();
		if (settings != null) {
			String appJson = StoreClient.decodeCache(settings.getString(
					"monthappInfos", ""));
			if (appJson != null && appJson.length() > 0) {
				results = new ArrayList<AdAppInfo>();
				Gson gson = new Gson();
				AdAppInfo[] adappInfoList = gson.fromJson(appJson,
						AdAppInfo[].class);
				for (int i = 0; i < adappInfoList.length; i++) {
					AdAppInfo appInfo = adappInfoList[i];
					results.add(appInfo);
				}
			}
		}
		return results;
	}

	/**
	 * Fetch month apps.
	 * 
	 * @return the list
	 */
	public static List<AdAppInfo> fetchMonthApps() {
		// Same flow as fetchAdApps against the month recommendation endpoint, caching under
		// monthappInfos; a row that fails to map likewise cuts the list short and skips the cache
		// write.
		List<AdAppInfo> results = null;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userloginname", info.getUsername());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.getString(AppConfig.serverAddress
						+ "/api/rest/store/recommend/month", params);
			} catch (Exception ex) {
			}
			if (data != null && data.length() > 0) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					if (model != null && !model.isJsonNull()) {
						JsonArray appInfoList = model.get("rows")
								.getAsJsonArray();
						results = new ArrayList<AdAppInfo>();
						for (int i = 0; i < appInfoList.size(); i++) {
							JsonObject object = appInfoList.get(i)
									.getAsJsonObject();
							Gson gson = new Gson();
							AdAppInfo appInfo = gson.fromJson(object.toString(),
									AdAppInfo.class);
							results.add(appInfo);
						}
						try {
							String json = new Gson().toJson(results);
							SharedPreferences settings = UserSession
									.getInstance().getCachePrefs();
							if (settings != null) {
								SharedPreferences.Editor editor = settings
										.edit();
								editor.putString("monthappInfos",
										StoreClient.encodeCache(json));
								editor.commit();
							}
						} catch (Exception ex) {
						}
					}
				} catch (Exception e) {
				}
			}
		}
		return results;
	}

	/**
	 * Gets the cached top10 apps.
	 * 
	 * @return the cached top10 apps
	 */
	public static List<AppInfo> getCachedTop10Apps() {
		// Reads back the AppInfo list that fetchTop10Apps stores under top10appInfos; null when
		// nothing is stored, and an unparsable entry throws to the caller.
		List<AppInfo> results = null;
		SharedPreferences settings = UserSession.getInstance().getCachePrefs();
		if (settings != null) {
			String appJson = StoreClient.decodeCache(settings.getString(
					"top10appInfos", ""));
			if (appJson != null && appJson.length() > 0) {
				results = new ArrayList<AppInfo>();
				Gson gson = new Gson();
				AppInfo[] appInfoList = gson.fromJson(appJson, AppInfo[].class);
				for (int i = 0; i < appInfoList.length; i++) {
					AppInfo appInfo = appInfoList[i];
					results.add(appInfo);
				}
			}
		}
		return results;
	}

	/**
	 * Fetch top10 apps.
	 * 
	 * @return the list
	 */
	public static List<AppInfo> fetchTop10Apps() {
		// Fetches the top10 recommendation list as AppInfo objects and caches it under
		// top10appInfos, with the same partial-list and cache-failure behaviour as fetchAdApps.
		List<AppInfo> results = null;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userloginname", info.getUsername());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.getString(AppConfig.serverAddress
						+ "/api/rest/store/recommend/top10", params);
			} catch (Exception ex) {
			}
			if (data != null && data.length() > 0) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					if (model != null && !model.isJsonNull()) {
						// This response carries its list under result, not under rows as the other
						// list endpoints do.
						JsonArray appInfoList = model.get("result")
								.getAsJsonArray();
						results = new ArrayList<AppInfo>();
						for (int i = 0; i < appInfoList.size(); i++) {
							JsonObject object = appInfoList.get(i)
									.getAsJsonObject();
							Gson gson = new Gson();
							AppInfo appInfo = gson.fromJson(object.toString(),
									AppInfo.class);
							results.add(appInfo);
						}
						try {
							String json = new Gson().toJson(results);
							SharedPreferences settings = UserSession
									.getInstance().getCachePrefs();
							if (settings != null) {
								SharedPreferences.Editor editor = settings
										.edit();
								editor.putString("top10appInfos",
										StoreClient.encodeCache(json));
								editor.commit();
							}
						} catch (Exception ex) {
						}
					}
				} catch (Exception e) {
				}
			}
		}
		return results;
	}

	/**
	 * Fetch app types.
	 * 
	 * @return the list
	 */
	public static List<AppTypeInfo> fetchAppTypes() {
		// Maps the rows array onto AppTypeInfo objects. Unlike the recommendation fetches, the
		// list is not written to the cache preferences.
		List<AppTypeInfo> results = null;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userloginname", info.getUsername());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.getString(AppConfig.serverAddress
						+ "/api/rest/store/type", params);
			} catch (Exception ex) {
			}
			if (data != null && data.length() > 0) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					if (model != null && !model.isJsonNull()) {
						JsonArray appInfoList = model.get("rows")
								.getAsJsonArray();
						// As in the other list fetches, a row that fails to map leaves the caller
						// the rows before it.
						results = new ArrayList<AppTypeInfo>();
						for (int i = 0; i < appInfoList.size(); i++) {
							JsonObject object = appInfoList.get(i)
									.getAsJsonObject();
							Gson gson = new Gson();
							AppTypeInfo appInfo = gson.fromJson(
									object.toString(), AppTypeInfo.class);
							results.add(appInfo);
						}
					}
				} catch (Exception e) {
				}
			}
		}
		return results;
	}

	/**
	 * Search apps.
	 * 
	 * @param page
	 *            the page
	 * @param queryString
	 *            the query string
	 * @return the list
	 */
	public final List<AppInfo> searchApps(String page, String queryString) {
		// Besides returning the page of rows, records total and current from the response in
		// searchTotal and searchCurrent.
		List<AppInfo> results = null;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userloginname", info.getUsername());
			params.put("page", page);
			// URLEncoder throws on a null query; that exception is caught here and the request
			// then goes out without a queryString key.
			try {
				params.put("queryString",
						URLEncoder.encode(queryString, "utf-8"));
			} catch (Exception e) {
			}
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.fetchText(AppConfig.serverAddress
						+ "/api/rest/store/app/search", params);
			} catch (Exception ex) {
			}
			if (data != null && data.length() > 0) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					if (model != null && !model.isJsonNull()) {
						// The totals are written before rows is read, so a response with total and
						// current but no rows updates them and still returns null. If total is
						// missing, neither value changes and the totals of the previous search
						// stay in place.
						this.searchTotal = model.get("total").getAsInt();
						this.searchCurrent = model.get("current").getAsInt();
						JsonArray appInfoList = model.get("rows")
								.getAsJsonArray();
						results = new ArrayList<AppInfo>();
						for (int i = 0; i < appInfoList.size(); i++) {
							JsonObject object = appInfoList.get(i)
									.getAsJsonObject();
							Gson gson = new Gson();
							AppInfo appInfo = gson.fromJson(object.toString(),
									AppInfo.class);
							results.add(appInfo);
						}
					}
				} catch (Exception e) {
				}
			}
		}
		return results;
	}

	/**
	 * Sort apps.
	 * 
	 * @param page
	 *            the page
	 * @param typeId
	 *            the type id
	 * @param sort
	 *            the sort
	 * @return the list
	 */
	public final List<AppInfo> sortApps(String page, String typeId, String sort) {
		// Records total and current in sortTotal and sortCurrent; page, typeId and sort are
		// forwarded unencoded, exactly as passed.
		List<AppInfo> results = null;
		UserInfo info = UserSession.getInstance().loadUserInfo();
		if (info != null) {
			Map params = null;
			if (AppConfig.getTokenParams() != null)
				params = (Map) AppConfig.getTokenParams().clone();
			else
				params = new LinkedHashMap();
			params.put("userloginname", info.getUsername());
			params.put("page", page);
			params.put("typeId", typeId);
			params.put("sort", sort);
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String data = null;
			try {
				HttpUpDownUtil2.cookie = "";
				data = HttpUpDownUtil2.fetchText(AppConfig.serverAddress
						+ "/api/rest/store/app/sort", params);
			} catch (Exception ex) {
			}
			if (data != null && data.length() > 0) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement rootElement = parser.parse(data);
					JsonObject model = rootElement.getAsJsonObject();
					if (model != null && !model.isJsonNull()) {
						// Same ordering as in searchApps: totals are stored before rows is read,
						// and a missing total leaves the totals of the earlier sort untouched.
						this.sortTotal = model.get("total").getAsInt();
						this.sortCurrent = model.get("current").getAsInt();
						JsonArray appInfoList = model.get("rows")
								.getAsJsonArray();
						results = new ArrayList<AppInfo>();
						for (int i = 0; i < appInfoList.size(); i++) {
							JsonObject object = appInfoList.get(i)
									.getAsJsonObject();
							Gson gson = new Gson();
							AppInfo appInfo = gson.fromJson(object.toString(),
									AppInfo.class);
							results.add(appInfo);
						}
					}
				} catch (Exception e) {
				}
			}
		}
		return results;
	}

	/**
	 * Gets the search total.
	 * 
	 * @return the searchTotal
	 */
	public final int getSearchTotal() {
		// Returns -1 until a searchApps response with a total has been parsed. After that it
		// returns the total from the most recent such response, and later calls that fail do not
		// reset it.
		return searchTotal;
	}

	/**
	 * Gets the sort total.
	 * 
	 * @return the sortTotal
	 */
	public final int getSortTotal() {
		// Returns -1 until a sortApps response with a total has been parsed, then the most recent
		// total; failed sorts leave it unchanged.
		return sortTotal;
	}
}
