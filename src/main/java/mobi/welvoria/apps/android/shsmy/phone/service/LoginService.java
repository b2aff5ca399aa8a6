/*
 * Logs a resident in and enables basic apps by sending form parameters to the configured server
 * and reading the JSON replies. Both requests start from AppConfig's token parameters and clear
 * the shared HttpUpDownUtil2 cookie before sending. A successful login builds a UserInfo from the
 * reply, attaches its token list and the cookie, and stores it in UserSession. enableBasicApps
 * only runs once UserSession can load stored user info.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.TokenInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.DesCipher;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;

public final class LoginService {

	private LoginService() {
	}

	/**
	 * Creates the single instance on the first call and returns that same instance afterwards.
	 */
	public static LoginService getInstance() {
		if (instance == null) {
			instance = new LoginService();
		}
		return instance;
	}

	private static LoginService instance;
	
	private static String encryptionKey = "changeme";
	public final String loginNameKey = "loginName";
	public final String passwordKey = "password";
	public final String appKey = "appkey";
	public final String deviceIdKey = "deviceid";

	/**
	 * 用户登录
	 * 
	 * @param loginName 登录名
	 * @param password 密码
	 * @param rememberMe 是否记住登录信息
	 * @return 用户信息，登录失败时返回null
	 */
	public static UserInfo login(String loginName, String password, boolean rememberMe) {
		// Starts from the token parameters AppConfig supplies, or from an empty insertion-ordered
		// map when it has none.
		Map<String, String> params;
		if (AppConfig.getTokenParams() != null) {
			params = (Map<String, String>) AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}
		params.put("loginName", loginName);
		try {
			DesCipher desCipher = new DesCipher(encryptionKey);
			// If encryption throws, the password entry is left out and the request is still sent.
			params.put("password", desCipher.encrypt(password));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("appkey", AppConfig.appKey);

		UserSession.getInstance().getContext();

		HttpUpDownUtil2.isEnabled();
		String res = null;
		try {
			// Cleared before the request, and after a successful login its current value is stored
			// on the user info.
			HttpUpDownUtil2.cookie = "";
			// Any exception leaves res null, so the method returns null.
			res = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/api/resident/user/login", params);
		} catch (Exception e) {
		}
		if ((res != null) && (!res.equalsIgnoreCase(""))) {
			UserInfo userInfo = null;
			try {
				JsonObject obj = new JsonParser().parse(res).getAsJsonObject();
				// A reply whose success flag is false ends the login with null, and nothing is
				// stored.
				if (!(obj.get("success").getAsBoolean())) {
					return null;
				}

				// token list
				JsonElement userTokensJson = obj.get("tokens");
				ArrayList<TokenInfo> userTokenList = new ArrayList<TokenInfo>();
				// When tokens is missing or JSON null, the user gets an empty token list.
				if ((userTokensJson != null) && (!userTokensJson.isJsonNull())) {
					String userTokenListJson = userTokensJson.toString();
					if ((userTokenListJson != null) && (userTokenListJson.length() > 0)) {
						TokenInfo[] userTokenArray = new Gson().fromJson(
								userTokenListJson, TokenInfo[].class);
						for (int i = 0; i < userTokenArray.length; i++) {
							userTokenList.add(userTokenArray[i]);
						}
					}
				}

				// The result object is turned back into JSON text so Gson can map it onto
				// UserInfo.
				String result = obj.get("result").toString();
				Log.e("LoginService---json", result);
				userInfo = new Gson().fromJson(result, UserInfo.class);
				
				
				if (userInfo!=null) {
					Log.e("LoginService---obj", userInfo.toString());
					Log.e("LoginService---obj", String.valueOf(userInfo.getIdcard()));
					userInfo.setTokens(userTokenList);
				}else {
					Log.e("LoginService---obj", "obj null");
				}

				MessageDispatcher messageDispatcher = MessageDispatcher.getInstance();
				// If the dispatcher reports that it posted the reply's code and message, the login
				// counts as failed and the user is not saved.
				if (messageDispatcher.postMessage(userInfo.getCode(), userInfo.getMsg())) {
						return null;
				}

				userInfo.setCookie(HttpUpDownUtil2.cookie);
				// Saved together with rememberMe, and only after every earlier check has passed.
				UserSession.getInstance().saveUserInfo(userInfo, rememberMe);
				return userInfo;
			} catch (Exception e) {
				// 出错时返回null
				return null;
			}
		}
		return null;
	}

	/**
	 * 开通基础应用
	 * 
	 * @param residentId 用户名
	 * @return 包含 result 和 success 的结果，未登录或无响应时返回null
	 */
	public static Map<String, Object> enableBasicApps(String residentId) {
		Map<String, Object> returned = null;
		Map<String, String> params;

		UserSession userSession = UserSession.getInstance();
		// Without stored user info the request is never sent.
		if (userSession.loadUserInfo() == null) {
			return null;
		}

		if (AppConfig.getTokenParams() != null) {
			params = (Map<String, String>) AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		params.put("username", residentId);
		UserSession.getInstance().getContext();

		HttpUpDownUtil2.isEnabled();
		String res = null;
		try {
			HttpUpDownUtil2.cookie = "";
			res = HttpUpDownUtil2.getString(AppConfig.serverAddress
					+ "/api/rest/pad/user/enableBasicApps", params);
		} catch (Exception e) {
		}
		if ((res != null) && (!res.equalsIgnoreCase(""))) {
			// The reply must be a JSON object whose result is a string and whose success is a
			// boolean.
			JsonObject obj = new JsonParser().parse(res).getAsJsonObject();

			returned = new HashMap<String, Object>();
			returned.put("result", obj.get("result").getAsString());
			returned.put("success", obj.get("success").getAsBoolean());
		}
		return returned;
	}

}
