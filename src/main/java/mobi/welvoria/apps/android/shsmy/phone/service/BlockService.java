/*
 * Fetches the logged-in user's block grid, block subtitle details and unprocessed count from the
 * server. The grid and details are also cached, encrypted, in the session's cache preferences.
 * fetchBlockList writes the key newBlockInfos, which getCachedBlockList reads back through
 * BlockListTypeToken. fetchBlockSubtitle writes blockDetail_ plus the block id, which
 * getCachedBlockDetail reads. The network methods do nothing without a loaded user, and each one
 * clears the shared HttpUpDownUtil2 cookie before its request. Every failure is swallowed and
 * reported as null or 0.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.BlockInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;

public final class BlockService {
	private static BlockService instance = null;
	public final String usernameKey;

	/**
	 * Creates the single instance on first call. getCachedBlockList is the only instance method;
	 * the rest are static.
	 */
	public static BlockService getInstance() {
		if (instance == null) {
			instance = new BlockService();
		}
		return instance;
	}

	private BlockService() {
		usernameKey = "username";
	}

	/**
	 * Returns null when there are no cache preferences or nothing is stored under newBlockInfos;
	 * otherwise it decrypts the stored string and rebuilds the rows.
	 */
	public final List<ArrayList<BlockInfo>> getCachedBlockList() {
		List<ArrayList<BlockInfo>> blockList = null;
		SharedPreferences appPreferences = UserSession
				.getInstance().getCachePrefs();
		if (appPreferences != null) {
			String cachedStr = decrypt(appPreferences.getString(
					"newBlockInfos", ""));
			if (cachedStr != null && cachedStr.length() > 0) {
				Gson gson = new Gson();
				// The TypeToken keeps the element type, so the inner lists hold BlockInfo objects
				// instead of generic maps.
				blockList = gson.fromJson(
						cachedStr,
						new BlockListTypeToken(this).getType());
			}
		}
		return blockList;
	}

	/**
	 * Reads back the map that fetchBlockSubtitle cached for the same id, or returns null if none
	 * is stored.
	 */
	public static Map<String, Object> getCachedBlockDetail(String id) {
		Map<String, Object> result = null;
		SharedPreferences appPreferences = UserSession
				.getInstance().getCachePrefs();
		if (appPreferences != null) {
			String cachedStr = decrypt(appPreferences.getString(
					"blockDetail_" + id, ""));
			if (cachedStr != null && cachedStr.length() > 0) {
				Gson gson = new Gson();
				// Deserializing into Map.class gives string values here, because
				// fetchBlockSubtitle stores only strings.
				result = gson.fromJson(cachedStr, Map.class);
			}
		}
		return result;
	}

	/**
	 * Requests the block grid for the user, then parses, caches and returns it. Returns null when
	 * no user is loaded or when the request fails or returns an empty body.
	 */
	public static List<ArrayList<BlockInfo>> fetchBlockList() {
		UserSession instance = UserSession.getInstance();
		UserInfo userInfo = instance.loadUserInfo();
		if (userInfo != null) {
			Map<String, String> params;
			// Starts from a clone of the token parameters when they exist, otherwise from an empty
			// insertion-ordered map, and then adds the username.
			if (AppConfig.getTokenParams() != null) {
				params = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				params = new LinkedHashMap<String, String>();
			}
			params.put("username", userInfo.getUsername());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String restStr = null;
			try {
				// Cleared before every request in this class.
				HttpUpDownUtil2.cookie = "";
				restStr = HttpUpDownUtil2.getString(AppConfig.serverAddress
						+ "/api/rest/pad/blocks", params);
			} catch (Exception e) {
			}
			// A failed request leaves restStr null and falls through to return null.
			if (restStr != null && restStr.length() > 0) {
				List<ArrayList<BlockInfo>> blockList = null;
				try {
					JsonParser parser = new JsonParser();
					JsonElement json = parser.parse(restStr);
					JsonObject jsonObj = json.getAsJsonObject();
					// Expects {"blocks": [[block, ...], ...]}, where each inner array is one row
					// and row order is kept.
					JsonArray blocks = jsonObj.get("blocks")
							.getAsJsonArray();
					blockList = new ArrayList<ArrayList<BlockInfo>>();
					for (int i = 0; i < blocks.size(); i++) {
						ArrayList<BlockInfo> lineList = new ArrayList<BlockInfo>();
						JsonArray arr = blocks.get(i).getAsJsonArray();
						for (int j = 0; j < arr.size(); j++) {
							JsonObject jo = arr.get(j).getAsJsonObject();
							BlockInfo po = new BlockInfo();
							// id must hold a value. For the other fields a JSON null becomes an
							// empty string, but an absent key makes jo.get return null, which
							// throws and ends parsing.
							po.setId(jo.get("id").getAsString());
							JsonElement appname = jo.get("appname");
							po.setAppname(appname.isJsonNull() ? "" : appname.getAsString());
							JsonElement title = jo.get("title");
							po.setTitle(title.isJsonNull() ? "" : title.getAsString());
							JsonElement subtitle = jo.get("subtitle");
							po.setSubtitle(subtitle.isJsonNull() ? "" : subtitle.getAsString());
							JsonElement detail = jo.get("detail");
							po.setDetail(detail.isJsonNull() ? "" : detail.getAsString());
							JsonElement url = jo.get("url");
							po.setUrl(url.isJsonNull() ? "" : url.getAsString());
							// A JSON null "icon" leaves the icon id and url empty; any other
							// value must be an icon object.
							JsonElement icon = jo.get("icon");
							po.setIconId(icon.isJsonNull() ? "" : icon.getAsJsonObject().get("id").getAsString());
							po.setIconUrl(icon.isJsonNull() ? "" : icon.getAsJsonObject().get("url").getAsString());
							JsonElement appid = jo.get("appid");
							po.setAppid(appid.isJsonNull() ? "" : appid.getAsString());
							JsonElement apptype = jo.get("apptype");
							po.setApptype(apptype.isJsonNull() ? "" : apptype.getAsString());
							JsonElement packagename = jo.get("packagename");
							po.setPackagename(packagename.isJsonNull() ? "" : packagename.getAsString());
							JsonElement classname = jo.get("classname");
							po.setClassname(classname.isJsonNull() ? "" : classname.getAsString());
							JsonElement width = jo.get("width");
							// width and bg default to "1" instead of empty, so {"width": null}
							// gives a width of "1".
							po.setWidth(width.isJsonNull() ? "1" : width.getAsString());
							JsonElement bg = jo.get("bg");
							po.setBg(bg.isJsonNull() ? "1" : bg.getAsString());
							lineList.add(po);
						}
						blockList.add(lineList);
					}
					// cache value
					Gson gson = new Gson();
					// Only a fully parsed grid reaches this point, so a partial grid is never
					// cached; commit writes synchronously.
					String value = gson.toJson(blockList);
					SharedPreferences appPreferences = UserSession
							.getInstance().getCachePrefs();
					if (appPreferences != null) {
						Editor appEditor = appPreferences.edit();
						appEditor.putString("newBlockInfos", encrypt(value));
						appEditor.commit();
					}
				} catch (Exception je) {
				}
				// If parsing threw, this returns null (failure before the list existed) or the
				// rows completed so far, and nothing is cached.
				return blockList;
			}
		}
		return null;
	}

	/**
	 * Returns 0 when no user is loaded, the request fails, or the data field is missing or not a
	 * number.
	 */
	public static int fetchUnprocessedCount() {
		int unprocessedCount = 0;
		UserSession instance = UserSession.getInstance();
		UserInfo userInfo = instance.loadUserInfo();
		if (userInfo != null) {
			String username = userInfo.getUsername();
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String restStr = null;
			try {
				HttpUpDownUtil2.cookie = "";
				// The username goes into the path with a trailing slash, and no parameters are
				// sent.
				restStr = HttpUpDownUtil2
						.getString(AppConfig.serverAddress
								+ "/ybsapp/rest/ebs/affairsorder/unprocessed/count/"
								+ username + "/", null);
			} catch (Exception e) {
			}
			if (restStr != null && !restStr.equalsIgnoreCase("")) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement json = parser.parse(restStr);
					JsonObject jsonObj = json.getAsJsonObject();
					// Reads {"data": n}, so {"data": 3} returns 3.
					unprocessedCount = jsonObj.get("data").getAsInt();
				} catch (Exception je) {
				}
			}
		}
		return unprocessedCount;
	}

	/**
	 * Fetches one block's appid, detail and subtitle and caches them under blockDetail_ plus the
	 * id. Returns null under the same conditions as fetchBlockList.
	 */
	public static Map<String, Object> fetchBlockSubtitle(String id) {
		UserSession instance = UserSession.getInstance();
		UserInfo userInfo = instance.loadUserInfo();
		if (userInfo != null) {
			Map<String, String> params;
			if (AppConfig.getTokenParams() != null) {
				params = (Map<String, String>) AppConfig.getTokenParams()
						.clone();
			} else {
				params = new LinkedHashMap<String, String>();
			}
			params.put("username", userInfo.getUsername());
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			String restStr = null;
			try {
				HttpUpDownUtil2.cookie = "";
				restStr = HttpUpDownUtil2.getString(AppConfig.serverAddress
						+ "/api/rest/pad/block/subtitle/" + id, params);
			} catch (Exception e) {
			}
			if (restStr != null && restStr.length() > 0) {
				Map<String, Object> result = null;
				try {
					JsonParser parser = new JsonParser();
					JsonElement json = parser.parse(restStr);
					JsonObject jsonObj = json.getAsJsonObject();
					result = new HashMap<String, Object>();
					// All three keys must be present; a JSON null becomes an empty string.
					result.put("appid",
							jsonObj.get("appid").isJsonNull() ? "" : jsonObj.get("appid").getAsString());
					result.put("detail",
							jsonObj.get("detail").isJsonNull() ? "" : jsonObj.get("detail").getAsString());
					result.put("subtitle",
							jsonObj.get("subtitle").isJsonNull() ? "" : jsonObj.get("subtitle").getAsString());
					// cache value
					Gson gson = new Gson();
					String value = gson.toJson(result);
					SharedPreferences appPreferences = UserSession
							.getInstance().getCachePrefs();
					if (appPreferences != null) {
						Editor appEditor = appPreferences.edit();
						// This key matches the one getCachedBlockDetail reads.
						appEditor.putString("blockDetail_" + id,
								encrypt(value));
						appEditor.commit();
					}
				} catch (Exception je) {
				}
				// After a parse error this is null or a partly filled map, and nothing is cached.
				return result;
			}
		}
		return null;
	}

	/**
	 * Null and empty strings skip the cipher, so the empty default from getString stays empty and
	 * the cache readers return null.
	 */
	private static String encrypt(String value) {
		return value != null && value.length() > 0 ? StringCipher.encrypt(value) : value;
	}

	private static String decrypt(String value) {
		return value != null && value.length() > 0 ? StringCipher.decrypt(value) : value;
	}
}
