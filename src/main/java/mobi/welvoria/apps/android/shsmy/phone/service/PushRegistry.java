/*
 * Sends two push-related updates to the server through HttpUpDownUtil2 and turns the JSON reply
 * into a result, returning null on any failure. updateDeviceBinding takes the user id and login
 * name as arguments and maps the whole reply onto a YunPushBindInfo. updatePushToken needs a
 * logged-in session user and reduces the reply to a map holding only message and success. Both are
 * static and keep no state between calls.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.po.YunPushBindInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;

public final class PushRegistry {

    /**
     * Lazily created by getInstance; the instance holds only the two key-name constants.
     */
    private static PushRegistry instance;
    /**
     * Key-name constants; the static methods write the same strings as literals.
     */
    public final String userLoginNameKey = "userloginname";
    public final String userIdKey = "userId";

    private PushRegistry() {
        super();
    }

    /**
     * @Title: updateDeviceBinding
     * @Description: 更新设备绑定关系
     * @return: YunPushBindInfo
     */
    public static YunPushBindInfo updateDeviceBinding(String userId, String userLoginName) {
        // Needs no session user, unlike updatePushToken. It returns null when the request throws,
        // the body is empty, or Gson cannot map the body.
        YunPushBindInfo info = null;

        Map<String, String> params;
        if (AppConfig.getTokenParams() != null) {
            params = (Map<String, String>) AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }
        // Both values go in as given, even when null, and overwrite any same-named token
        // parameter.
        params.put("userId", userId);
        params.put("userloginname", userLoginName);
        UserSession session = UserSession.getInstance();

        session.getContext();
        HttpUpDownUtil2.isEnabled();
        String resjson = null;
        try {
            //清除cookie
            HttpUpDownUtil2.cookie = "";
            // Like the other requests, this first clears the static cookie shared by all
            // HttpUpDownUtil2 callers.
            resjson = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/rest/user/device/update", params);
        } catch (Exception e) {
            resjson = null;
        }

        // equalsIgnoreCase("") is only an emptiness test; case plays no part for the empty string.
        if (resjson != null && !resjson.equalsIgnoreCase("")) {
            try {
                // Gson maps the whole reply object onto YunPushBindInfo; malformed JSON throws,
                // and the catch turns it into null.
                info = new Gson().fromJson(resjson, YunPushBindInfo.class);
            } catch (Exception e) {
                info = null;
            }
        }
        return info;
    }

    /**
     * Returns one shared instance, creating it on first use.
     */
    public static PushRegistry getInstance() {
        if (instance == null) {
            instance = new PushRegistry();
        }
        return instance;
    }

    /**
     * @Title: updatePushToken
     * @Description: 更新推送token
     * @return: Map<String,Object>
     */
    public static Map<String, Object> updatePushToken(String token, String type) {
        // Returns null when no user is logged in, the request fails, the body is empty, or the
        // reply is not a JSON object. Otherwise it returns a map with exactly the keys message and
        // success.
        Map<String, Object> info = null;
        JsonElement json = null;
        JsonObject obj_info = null;
        UserSession session = UserSession.getInstance();
        UserInfo user = session.loadUserInfo();

        if (user != null) {
            Map<String, String> params;
            if (AppConfig.getTokenParams() != null) {
                params = (Map<String, String>) AppConfig.getTokenParams().clone();
            } else {
                params = new LinkedHashMap<String, String>();
            }
            // The username goes under "userName" here, not the "userloginname" key that
            // updateDeviceBinding sends.
            params.put("userName", user.getUsername());
            params.put("token", token);
            params.put("type", type);

            session.getContext();
            HttpUpDownUtil2.isEnabled();
            String resjson = null;
            try {
                //清除cookie
                HttpUpDownUtil2.cookie = "";
                resjson = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/rest/user/push/update", params);
            } catch (Exception e) {
                resjson = null;
            }

            // An empty body skips parsing, so info stays null.
            if (resjson != null && !resjson.equalsIgnoreCase("")) {
                try {
                    JsonParser parser = new JsonParser();
                    json = parser.parse(resjson);
                    obj_info = json.getAsJsonObject();
                    if (obj_info != null && !obj_info.isJsonNull()) {
                        // The map is created before its entries are filled, so if reading a field
                        // throws, the caller gets a map missing one or both keys.
                        info = new HashMap<String, Object>();
                        // A missing or JSON-null message becomes "" and a missing or null success
                        // becomes false. For example, {"success":true} yields message "" and
                        // success true.
                        info.put("message", (obj_info.get("message") == null || obj_info.get("message").isJsonNull()) ? "" : obj_info.get("message").getAsString());
                        info.put("success", (obj_info.get("success") == null || obj_info.get("success").isJsonNull()) ? false : obj_info.get("success").getAsBoolean());
                    }
                } catch (Exception e) {
                    // 返回已填入的部分
                }
            }
        }
        return info;
    }

}
