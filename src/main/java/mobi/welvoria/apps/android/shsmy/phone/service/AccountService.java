/*
 * Client-side account API. Each method builds a request map, calls an HttpUpDownUtil2 sender
 * against AppConfig.serverAddress, or against AppConfig.weixinApiUrl for the two OAuth calls, and
 * turns the JSON reply into a UserInfo, a Map or a Boolean. Most methods start from a clone of
 * AppConfig.getTokenParams(). Every instance method adds its arguments URL-encoded and then
 * encrypted with a DesCipher that getCipher builds once and caches. Every method except
 * checkAccountExist clears the static HttpUpDownUtil2.cookie first, and the two login methods copy
 * it into the UserInfo they save through UserSession. Replies from login, platformLogin and
 * getBasicInfo carry an encrypted result that is decrypted and URL-decoded before parsing, and
 * most failures are caught and reported to the caller as null.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.adapter.android.shsmy.po.TokenInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.apps.android.shsmy.phone.utils.DesCipher;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one shared instance, created on the first getInstance call. The instance methods all go
 * through the cached cipher, while the three static methods use no instance state.
 */
public final class AccountService {

	/**
	 * Built on first use by getCipher and reused by every instance method. If DesCipher
	 * construction throws, this stays null, the encrypt calls then fail inside the callers' catch
	 * blocks, and those parameters are left out of the request.
	 */
	private DesCipher cipher = null;

    private static AccountService instance;
    private AccountService(){
    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AccountService getInstance(){
        if(instance==null){
            instance = new AccountService();
        }
        return instance;
    }

    /**
     * Passed to DesCipher in getCipher. The one cipher both encrypts outgoing parameters and
     * decrypts the encrypted fields in replies, so both directions depend on this value.
     */
    public final String cipherKey = "YOUR_KEY";
    /**
     * Copied from AppConfig when the instance is built. The static OAuth methods read
     * AppConfig.weixinApiUrl directly rather than this field.
     */
    public final String wechatApiBase = AppConfig.weixinApiUrl;

	/**
	 * Parameter names shared by several requests. platformLogin, register, updateBinding and
	 * registerSmmail use usernameKey, recoverAccount uses nameKey and idcardKey, and
	 * registerSmmail uses smmailKey; other methods write the same names as literals.
	 */
	public final String usernameKey = "username";// 随申通账号key
	public final String idcardKey = "idcard";
	public final String nameKey = "name";
	public final String smmailKey = "smmail";

    /**
     * Creates the cipher on the first call and caches it. If construction throws, the trace is
     * printed and null is returned, and because the field is still null the next call tries again.
     */
    private DesCipher getCipher() {
		if (cipher==null) {
			try {
				cipher = new DesCipher(cipherKey);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cipher;
	}

    /**
     * Logs in with a platform identity: openId goes under usernameKey and accessToken under
     * platformUserId. Returns a UserInfo that has been saved into UserSession, or null when the
     * request fails, the reply is empty or unparsable, success is not true, or MessageDispatcher
     * takes the reply's code and msg.
     */
    public final UserInfo platformLogin(String openId, String accessToken, boolean isSaveCookie){
        UserInfo userInfo = null;
        Map<String, String> params = null;
        // Works on a clone of the shared token parameters, so the per-call keys are added to the
        // copy and not to the map AppConfig returns. Every other method that clones these
        // parameters follows the same pattern.
        if(AppConfig.getTokenParams()!=null) {
            params = (Map<String, String>)AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            // Each value is URL-encoded as UTF-8 and then encrypted, so reading it back means
            // decrypting and then URL-decoding, which is the order used on replies below. Both
            // puts share one try block, so a failure on the first key also skips the second.
            params.put(usernameKey,getCipher().encrypt(URLEncoder.encode(openId, "utf-8")));
            params.put("platformUserId",getCipher().encrypt(URLEncoder.encode(accessToken, "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        try {
            // Clears the shared static cookie before the request. Whatever the field holds
            // afterwards is copied into the UserInfo at the end, so clearing it keeps a cookie
            // from an earlier call from being stored unless this request sets one.
            HttpUpDownUtil2.cookie = "";
            // Any exception from the request leaves result null, and the method then returns null.
            result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/platform/login", params);
        } catch (Exception ex) {

        }
        // A null or empty reply skips parsing, and userInfo is still null when it is returned.
        if (result != null && result.length() > 0) {
            try {
                // The outer reply carries an encrypted string under result. It is decrypted,
                // URL-decoded as UTF-8 and parsed again, and every later field is read from that
                // inner object.
                JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                String returnResult = json.get("result").getAsString();
                returnResult = URLDecoder.decode(getCipher().decrypt(returnResult), "utf-8");
                json = new JsonParser().parse(returnResult).getAsJsonObject();
                JsonElement success = json.get("success");
                // A missing or JSON-null success counts as failure. For example, an inner object
                // {"success":false} or one with no success key returns null here, because userInfo
                // has not been assigned yet.
                boolean isLoginSuccess = (success == null || success.isJsonNull()) ? false : success.getAsBoolean();
                if(!isLoginSuccess){
                    return userInfo;
                }
                // When tokens is present, it is serialized back to text and mapped by Gson into
                // TokenInfo entries. An absent or null tokens value leaves the list empty, so
                // setTokens receives an empty list rather than null.
                JsonElement tokenJson = json.get("tokens");
                ArrayList<TokenInfo> tokenList = new ArrayList<>();
                if(tokenJson!=null && !tokenJson.isJsonNull()){
                    String tokenData = tokenJson.toString();
                    if(tokenData!=null && tokenData.length()>0){
                        // Gson expects a JSON array here. A tokens value of another shape throws,
                        // and the outer catch returns null.
                        TokenInfo[] infos = new Gson().fromJson(tokenData, TokenInfo[].class);
                        for(int i=0;i<infos.length;i++){
                            tokenList.add(infos[i]);
                        }
                    }
                }
                //登录成功
                String userJson = json.get("result").toString();
                // userJson is the inner object's result member, serialized back to text and mapped
                // onto UserInfo. It is also written to the error log.
                Log.e("LoginService---json", userJson);
                userInfo = new Gson().fromJson(userJson ,  UserInfo.class);
                if(userInfo!=null)userInfo.setTokens(tokenList);
                // If Gson produced null, this dereference throws and the outer catch makes the
                // method return null.
                String code = userInfo.getCode();
                String msg = userInfo.getMsg();
                MessageDispatcher messageDispatcher = MessageDispatcher.getInstance();
                // When postMessage returns true, the parsed user is dropped and null is returned,
                // so no cookie is attached and nothing is saved to the session.
                if(messageDispatcher.postMessage(code, msg)){
                    return null;
                }
                // Attaches the cookie captured during this request before saving. isSaveCookie is
                // passed on unchanged to saveUserInfo.
                userInfo.setCookie(HttpUpDownUtil2.cookie);
                UserSession.getInstance().saveUserInfo(userInfo, isSaveCookie);
            } catch (Exception ex) {

            }
        }
        return userInfo;
    }

    /**
     * Same flow as platformLogin, sent to /api/account/login with name and password under the
     * literal keys username and password. The reply goes through the same steps: decryption of
     * result, the success check, token mapping, the dispatcher check and the session save.
     */
    public final UserInfo login(String name, String password, boolean isSaveCookie) {
        UserInfo userInfo = null;
        Map<String, String> params = null;
        if(AppConfig.getTokenParams()!=null) {
            params = (Map<String, String>)AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            params.put("username",getCipher().encrypt(URLEncoder.encode(name, "utf-8")));
            params.put("password",getCipher().encrypt(URLEncoder.encode(password, "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        try {
            HttpUpDownUtil2.cookie = "";
            result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/login", params);
        } catch (Exception ex) {

        }
        // Same handling as platformLogin: an empty reply or any exception while parsing yields
        // null.
        if (result != null && result.length() > 0) {
            try {
                JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                String returnResult = json.get("result").getAsString();
                returnResult = URLDecoder.decode(getCipher().decrypt(returnResult), "utf-8");
                json = new JsonParser().parse(returnResult).getAsJsonObject();
                JsonElement success = json.get("success");
                boolean isLoginSuccess = (success == null || success.isJsonNull()) ? false : success.getAsBoolean();
                if(!isLoginSuccess){
                    return userInfo;
                }
                JsonElement tokenJson = json.get("tokens");
                ArrayList<TokenInfo> tokenList = new ArrayList<>();
                if(tokenJson!=null && !tokenJson.isJsonNull()){
                    String tokenData = tokenJson.toString();
                    if(tokenData!=null && tokenData.length()>0){
                        TokenInfo[] infos = new Gson().fromJson(tokenData, TokenInfo[].class);
                        for(int i=0;i<infos.length;i++){
                            tokenList.add(infos[i]);
                        }
                    }
                }
                //登录成功
                String userJson = json.get("result").toString();
                Log.e("LoginService---json", userJson);
                userInfo = new Gson().fromJson(userJson ,  UserInfo.class);
                if(userInfo!=null)userInfo.setTokens(tokenList);
                String code = userInfo.getCode();
                String msg = userInfo.getMsg();
                MessageDispatcher messageDispatcher = MessageDispatcher.getInstance();
                // A true from postMessage discards the parsed user and returns null before the
                // cookie is attached or anything is saved.
                if(messageDispatcher.postMessage(code, msg)){
                    return null;
                }
                userInfo.setCookie(HttpUpDownUtil2.cookie);
                UserSession.getInstance().saveUserInfo(userInfo, isSaveCookie);
            } catch (Exception ex) {

            }
        }

        return userInfo;
    }
	/**
	 * Static lookup that sends name as given, without the URL-encode and encrypt step the instance
	 * methods use, and parses the reply with org.json. Returns every top-level key of the reply
	 * when success is true. Otherwise it shows msg in a short toast and returns null.
	 */
	public static Map<String, Object> checkAccountExist(String name) {
		Map<String, Object> userInfo = null;
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("username",name);
		UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();

		// The request is not wrapped in a try block and the cookie is not cleared first, so a
		// runtime exception from getString reaches the caller.
		String result = HttpUpDownUtil2.getString(AppConfig.serverAddress+"/api/account/accountExist", params);

		if (result != null && result.equalsIgnoreCase("") == false) {
			JSONObject json = null;
			try {
				json = new JSONObject(result);
                // getBoolean throws JSONException when success is missing or not boolean-like. The
                // catch below handles it and leaves the result null.
                boolean isexist = json.getBoolean("success");
                if(isexist == true) {
                    userInfo = new HashMap<String, Object>();
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        userInfo.put(key, json.get(key));
                    }
                }else{
					// The server's msg is shown to the user rather than returned, so the caller
					// only sees null.
					ToastUtils.showToast(UserSession.getInstance().getContext(), (String) json.getString("msg"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return userInfo;
	}

	/**
	 * 用授权码换取微信 access_token
	 */
	public static Map<String, Object> requestAccessToken(String appid, String secret, String code, String grant_type) {
		// Exchanges an authorization code for an access token by sending appid, secret, code and
		// grant_type, unencrypted, to oauth2/access_token. Any non-empty reply that parses as a
		// JSON object is copied key by key into the map, error replies included; a failed request
		// or invalid JSON gives null.
		Map<String, Object> worksInfo = null;
		Map<String, String> params = null;
		// The token parameters from AppConfig are sent here too, alongside the four OAuth fields.
		if (AppConfig.getTokenParams() != null) {
			params = (Map<String, String>) AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		params.put("appid", appid);
		params.put("secret", secret);
		params.put("code", code);
		params.put("grant_type", grant_type);

		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		try {
			HttpUpDownUtil2.cookie = "";
			// The path is appended directly to AppConfig.weixinApiUrl and no slash is added
			// between them.
			result = HttpUpDownUtil2.getString(AppConfig.weixinApiUrl + "oauth2/access_token", params);
		} catch (Exception ex) {

		}
		if (result != null && result.equalsIgnoreCase("") == false) {
			JSONObject json = null;
			try {
				json = new JSONObject(result);
				worksInfo = new HashMap<String, Object>();
				Iterator<String> it = json.keys();
				while (it.hasNext()) {
					String key = it.next().toString();
					worksInfo.put(key, json.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return worksInfo;
	}


	/**
	 * Fetches the profile for accessToken and openid from userinfo under AppConfig.weixinApiUrl,
	 * sending both values unencrypted. Returns the reply's top-level keys as a map, or null when
	 * the request fails or the reply is empty or not a JSON object.
	 */
	public static Map<String, Object> getWechatUserInfo(String accessToken, String openid) {

		Map<String, Object> userInfoJson = null;
		Map<String, String> params = null;
		if (AppConfig.getTokenParams() != null) {
			params = (Map<String, String>) AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

        //access_token	接口调用凭证
        //openid		普通用户的标识，对当前开发者帐号唯一

		params.put("access_token", accessToken);
        params.put("openid", openid);



		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		try {
			HttpUpDownUtil2.cookie = "";
			result = HttpUpDownUtil2.getString(AppConfig.weixinApiUrl + "userinfo", params);
		} catch (Exception ex) {

		}
		if (result != null && result.equalsIgnoreCase("") == false) {
			JSONArray jsonArray = null;
			JSONObject json = null;
			try {
				json = new JSONObject(result);
				userInfoJson = new HashMap<String, Object>();
                Iterator<String> it = json.keys();

                // Copies each key in the iteration order JSONObject gives. Values are org.json
                // objects, so nested objects and arrays end up in the map as JSONObject or
                // JSONArray.
                while(it.hasNext()) {
                    String key = it.next().toString();
                    if(key!=null && key.equals("privilege")){
                        jsonArray = json.getJSONArray(key);
                        String[] array = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            array[i] = jsonArray.getString(i);
                        }
                        userInfoJson.put(key, array);
                    }
                    userInfoJson.put(key, json.get(key));
                }
            } catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return userInfoJson;
	}

	/**
	 * Sends username under usernameKey and password under password, both encrypted, to
	 * /api/account/register. The reply is read as plain JSON, with no decryption, and reduced to
	 * msg and success. A failed request or unparsable reply returns null.
	 */
	public final Map<String, Object> register(String username, String password) {

		Map<String, Object> registerInfo = null;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		try {
			params.put(usernameKey, getCipher().encrypt(URLEncoder.encode(username, "utf-8")));
			params.put("password", getCipher().encrypt(URLEncoder.encode(password, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}


		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		try {
			HttpUpDownUtil2.cookie = "";
			result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/register", params);
		} catch (Exception ex) {

		}

		if (result != null && result.length() > 0) {
			try {
				JsonObject json = new JsonParser().parse(result).getAsJsonObject();
				// These reads are null-safe: json.get returns null for a missing key and
				// isJsonNull catches an explicit JSON null. For example, {"success":true} yields
				// msg "" and success true.
				String msg = (json.get("msg") == null || json.get("msg").isJsonNull()) ? "" : json.get("msg").getAsString();
				boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
				registerInfo = new HashMap<String, Object>();
				registerInfo.put("msg",msg);
				registerInfo.put("success",success);
			} catch (Exception ex) {

			}
		}

		return registerInfo;
	}

	/**
	 * Sends username under usernameKey, oldMobile under mobile and newMobile under code to
	 * /api/account/binding/update. Returns success and msg with the same defaults as register.
	 */
	public final Map<String, Object> updateBinding(String username, String oldMobile, String newMobile) {

		Map<String, Object> bindingInfo = null;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		try {
			params.put(usernameKey, getCipher().encrypt(URLEncoder.encode(username, "utf-8")));
			params.put("mobile", getCipher().encrypt(URLEncoder.encode(oldMobile, "utf-8")));
			params.put("code", getCipher().encrypt(URLEncoder.encode(newMobile, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}


		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		try {
			HttpUpDownUtil2.cookie = "";
			result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/binding/update", params);
		} catch (Exception ex) {

		}

		// The reply is read as plain JSON, and any parsing exception is swallowed, leaving the
		// result null.
		if (result != null && result.length() > 0) {
			try {
				JsonObject json = new JsonParser().parse(result).getAsJsonObject();
				boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
				bindingInfo = new HashMap<String, Object>();
				bindingInfo.put("success",success);
				bindingInfo.put("msg",(json.get("msg") == null || json.get("msg").isJsonNull()) ? "" : json.get("msg").getAsString());
			} catch (Exception ex) {

			}
		}

		return bindingInfo;
	}

	/**
	 *客户校验
	 */
	public final Map<String, Object> validateCustomer(String name, String idcard, String phone,String filePath) {

		// Checks name, idcard and phone, which is sent as username, against
		// /api/account/verify/customerValidate. With a filePath the file is streamed through
		// postStream together with the parameters; without one the parameters go through
		// fetchText. Returns the reply's top-level keys as a map, or null.
		Map<String, Object> validateCustomer = null;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		try {
			params.put("name", getCipher().encrypt(URLEncoder.encode(name, "utf-8")));
			params.put("idcard", getCipher().encrypt(URLEncoder.encode(idcard, "utf-8")));
			params.put("username", getCipher().encrypt(URLEncoder.encode(phone, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}


		String result = null;
		// filePath decides the transport. A path whose file cannot be opened ends the method with
		// null before any request is sent.
		if (filePath != null) {
			File file = new File(filePath);
			String fileName = file.getName();
			// The length falls back to 0 when the file does not exist, but in that case opening
			// the stream below throws first and the method returns null.
			long filesize = file.exists() ? file.length() : 0;

			FileInputStream stream = null;
			try {
				stream = new FileInputStream(filePath);
			} catch (Exception ex) {
				ex.printStackTrace();
				return validateCustomer;
			}

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			try {
				HttpUpDownUtil2.cookie = "";
				// Passes the open stream and its length to postStream. The params are also printed
				// to standard output.
				result = HttpUpDownUtil2.postStream(AppConfig.serverAddress + "/api/account/verify/customerValidate", stream, filesize, params);
				System.out.println(params);
			} catch (Exception ex) {

			}
		}else {
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			try {
				HttpUpDownUtil2.cookie = "";
				result = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/api/account/verify/customerValidate", params);
			} catch (Exception ex) {

			}
		}
		// Both transports share this parsing step: every top-level key is copied, and invalid JSON
		// leaves the result null.
		if (result != null && result.length() > 0) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				validateCustomer = new HashMap<String, Object>();
				Iterator<String> iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					validateCustomer.put(key, jsonObject.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return validateCustomer;
	}

	/**
	 * Builds the apply endpoint from AppConfig.serverAddress on every call, so a changed server
	 * address is used by the next request.
	 */
	private static String getCustomerServiceApplyUrl() {
		String url = AppConfig.serverAddress + "/api/account/customerService/apply";
		return  url;
	}

    /**
     * Sends the five arguments, encrypted, to /api/account/verify/seqValidate through fetchText.
     * num goes under seq, pwd under activePsd, seq under username, and idcard and name under their
     * own names. The reply's top-level keys come back as a map, or null on failure.
     */
    public final Map<String, Object> validateSeq(String num, String pwd, String seq, String idcard, String name) {

        Map<String, Object> validateSeq = null;
        Map<String, String> params = null;
        if(AppConfig.getTokenParams()!=null) {
            params = (Map<String, String>)AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            params.put("seq", getCipher().encrypt(URLEncoder.encode(num, "utf-8")));
            params.put("activePsd", getCipher().encrypt(URLEncoder.encode(pwd, "utf-8")));
            params.put("username", getCipher().encrypt(URLEncoder.encode(seq, "utf-8")));
            params.put("idcard", getCipher().encrypt(URLEncoder.encode(idcard, "utf-8")));
            params.put("name", getCipher().encrypt(URLEncoder.encode(name, "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        try {
            HttpUpDownUtil2.cookie = "";
            result = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/api/account/verify/seqValidate", params);
        } catch (Exception ex) {

        }

        if (result != null && result.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                validateSeq = new HashMap<>();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    validateSeq.put(key, jsonObject.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return validateSeq;
    }

	/**
	 * 上报客服信息
	 */
	public final Map<String, Object> addCustomerProfile(String tel, String num, String name,String card,String seq,String filepath){

		// Submits an application to the URL from getCustomerServiceApplyUrl, with num under
		// username, tel under mobile, card under idcard, seq under type and name under name. As in
		// validateCustomer, a non-null filepath streams the file with postStream and a null one
		// uses fetchText.
		Map<String, Object> addData = null;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		try {
			params.put("username", getCipher().encrypt(URLEncoder.encode(num, "utf-8")));
			params.put("mobile", getCipher().encrypt(URLEncoder.encode(tel, "utf-8")));
			params.put("name", getCipher().encrypt(URLEncoder.encode(name, "utf-8")));
			params.put("idcard", getCipher().encrypt(URLEncoder.encode(card, "utf-8")));
			params.put("type", getCipher().encrypt(URLEncoder.encode(seq, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String result = null;
		// A file that cannot be opened returns null at once. The params are printed in both
		// branches.
		if (filepath != null) {
			File file = new File(filepath);
			String fileName = file.getName();
			long filesize = file.exists() ? file.length() : 0;

			FileInputStream stream = null;
			try {
				stream = new FileInputStream(filepath);
			} catch (Exception ex) {
				ex.printStackTrace();
				return addData;
			}

			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			try {
				HttpUpDownUtil2.cookie = "";
				result = HttpUpDownUtil2.postStream(getCustomerServiceApplyUrl(), stream, filesize, params);
				System.out.println(params);
			} catch (Exception ex) {

			}
		}else {
			UserSession.getInstance().getContext();
			HttpUpDownUtil2.isEnabled();
			try {
				HttpUpDownUtil2.cookie = "";
				result = HttpUpDownUtil2.fetchText(getCustomerServiceApplyUrl(), params);
				System.out.println(params);
			} catch (Exception ex) {

			}
		}

		if (result != null && result.length() > 0) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				addData = new HashMap<String, Object>();
				Iterator<String> iterator = jsonObject.keys();
				while (iterator.hasNext()){
					String key = iterator.next();
					addData.put(key , jsonObject.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return addData;
    }

	/**
	 *上传随心办资料
	 */
	public final Map<String, Object> addProfile(String ssbk,String ybk,String gjj,String jszh,String car,String name ,String idnum,String username) {
		// Uploads eight profile fields, each encrypted, to /api/account/profile/add through
		// fetchText. Only msg and success are kept from the reply, with the same defaults as
		// register.
		Map<String, Object> profileInfo = null;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		// URLEncoder.encode throws on a null argument, so a null value here skips its own put and
		// every later put in this block. The request still goes out with the keys added so far.
		try {
			params.put("sscard", getCipher().encrypt(URLEncoder.encode(ssbk, "utf-8")));
			params.put("ybcard", getCipher().encrypt(URLEncoder.encode(ybk, "utf-8")));
			params.put("gjjcard", getCipher().encrypt(URLEncoder.encode(gjj, "utf-8")));
			params.put("driveId", getCipher().encrypt(URLEncoder.encode(jszh, "utf-8")));
			params.put("carNumber", getCipher().encrypt(URLEncoder.encode(car, "utf-8")));
			params.put("name", getCipher().encrypt(URLEncoder.encode(name, "utf-8")));
			params.put("idcard", getCipher().encrypt(URLEncoder.encode(idnum, "utf-8")));
			params.put("username", getCipher().encrypt(URLEncoder.encode(username, "utf-8")));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}


		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		try {
			HttpUpDownUtil2.cookie = "";
			result = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/api/account/profile/add", params);
		} catch (Exception ex) {

		}

		if (result != null && result.length() > 0) {
			try {
				JsonObject json = new JsonParser().parse(result).getAsJsonObject();
				String msg = (json.get("msg") == null || json.get("msg").isJsonNull()) ? "" : json.get("msg").getAsString();
				boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
				profileInfo = new HashMap<String, Object>();
				profileInfo.put("msg",msg);
				profileInfo.put("success",success);
			} catch (Exception ex) {

			}
		}

		return profileInfo;
	}


	/**
	 * Requests a verification SMS for mobile through /api/account/sms/sendCode. Returns a map
	 * holding only success, which is false when missing or null; a null result means the request
	 * failed or the reply was not a JSON object.
	 */
	public final Map<String, Object> sendSmsCode(String mobile) {

		Map<String, Object> smsCode = null;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		try {
			params.put("mobile", getCipher().encrypt(URLEncoder.encode(mobile, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}


		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		try {
			HttpUpDownUtil2.cookie = "";
			result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/sms/sendCode", params);
		} catch (Exception ex) {

		}

		if (result != null && result.length() > 0) {
			try {
				JsonObject json = new JsonParser().parse(result).getAsJsonObject();
				boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
				smsCode = new HashMap<String, Object>();
				smsCode.put("success",success);
			} catch (Exception ex) {

			}
		}

		return smsCode;
	}

	/**
	 * Checks code, sent as authCode, for mobile. Returns msg, success and match from the reply,
	 * defaulting to "", false and false when absent or null.
	 */
	public final Map<String, Object> validateSmsCode(String mobile, String code) {

		Map<String, Object> smsCode = null;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		try {
			params.put("mobile", getCipher().encrypt(URLEncoder.encode(mobile, "utf-8")));
			params.put("authCode", getCipher().encrypt(URLEncoder.encode(code, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}


		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		try {
			HttpUpDownUtil2.cookie = "";
			result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/sms/validateCode", params);
		} catch (Exception ex) {

		}

		if (result != null && result.length() > 0) {
			try {
				JsonObject json = new JsonParser().parse(result).getAsJsonObject();
				String msg = (json.get("msg") == null || json.get("msg").isJsonNull()) ? "" : json.get("msg").getAsString();
				boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
				smsCode = new HashMap<String, Object>();
				smsCode.put("msg",msg);
				smsCode.put("success",success);
				// match is read separately from success, so a reply of {"success":true} alone
				// gives success true but match false.
				boolean match = (json.get("match") == null || json.get("match").isJsonNull()) ? false : json.get("match").getAsBoolean();
				smsCode.put("match",match);
			} catch (Exception ex) {

			}
		}

		return smsCode;
	}

    /**
     * Sends the arguments, encrypted, to /api/account/verify/activeCodeValidate through fetchText.
     * phoneNum goes under activeCode, activeCode under username, name under mobile, idcard under
     * idcard and address under name. Returns the reply's top-level keys, or null.
     */
    public final Map<String, Object> validateActiveCode(String phoneNum, String activeCode, String name, String idcard, String address) {

        Map<String, Object> activeCodeMap = null;
        Map<String, String> params = null;
        if(AppConfig.getTokenParams()!=null) {
            params = (Map<String, String>)AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            params.put("activeCode", getCipher().encrypt(URLEncoder.encode(phoneNum, "utf-8")));
            params.put("username", getCipher().encrypt(URLEncoder.encode(activeCode, "utf-8")));
            params.put("mobile", getCipher().encrypt(URLEncoder.encode(name, "utf-8")));
            params.put("idcard", getCipher().encrypt(URLEncoder.encode(idcard, "utf-8")));
            params.put("name", getCipher().encrypt(URLEncoder.encode(address, "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        try {
            HttpUpDownUtil2.cookie = "";
            result = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/api/account/verify/activeCodeValidate", params);
        } catch (Exception ex) {
        }

        if (result != null && result.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                activeCodeMap = new HashMap<>();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    activeCodeMap.put(key, jsonObject.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return activeCodeMap;
    }

    /**
     * Fetches verification data for username from /api/account/verify/get. Top-level keys are
     * copied as they are, except data, whose string value is decrypted, parsed as JSON and stored
     * as a nested map.
     */
    public final Map<String, Object> getVerifyInfo(String username) {

        Map<String, Object> verifyInfo = null;
        Map<String, String> params = null;
        if(AppConfig.getTokenParams()!=null) {
            params = (Map<String, String>)AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            params.put("username", getCipher().encrypt(URLEncoder.encode(username, "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        try {
            HttpUpDownUtil2.cookie = "";
            result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/verify/get", params);
        } catch (Exception ex) {

        }

        if (result != null && result.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                verifyInfo = new HashMap<>();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // data 为加密的 JSON，解密后展开为 Map
                    if (key != null && key.equals("data")) {
                        // Unlike the login replies, data is decrypted but not URL-decoded before
                        // parsing. A decrypt or parse failure is caught by the broad catch below,
                        // which returns a map holding only the keys copied before data.
                        JSONObject dataJson = new JSONObject(getCipher().decrypt(jsonObject.getString(key)));
                        Map<String, Object> data = new HashMap<>();
                        Iterator<String> dataIterator = dataJson.keys();
                        while (dataIterator.hasNext()) {
                            String dataKey = dataIterator.next();
                            data.put(dataKey, dataJson.get(dataKey));
                        }
                        verifyInfo.put(key, data);
                        // Skips the plain copy below, so data keeps the decrypted map instead of
                        // the encrypted string.
                        continue;
                    }
                    verifyInfo.put(key, jsonObject.get(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return verifyInfo;
    }

	/**
	 * 更新用户昵称
	 */
	public final Map<String, Object> updateUser(String username, String nickName) {
        // Runs only when UserSession holds a stored user; otherwise it returns null without
        // sending a request. Sends the username and nickName arguments to /api/account/user/update
        // and returns success and msg. A failed request or an empty reply also ends in null.
        UserInfo userinfo = UserSession.getInstance().loadUserInfo();
        if (userinfo != null) {
            Map<String, Object> userInfo = null;
            Map<String, String> params = null;
            if (AppConfig.getTokenParams() != null) {
                params = (Map<String, String>) AppConfig.getTokenParams().clone();
            } else {
                params = new LinkedHashMap<String, String>();
            }

            try {
                params.put("username", getCipher().encrypt(URLEncoder.encode(username, "utf-8")));
                params.put("nickName", getCipher().encrypt(URLEncoder.encode(nickName, "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String result = null;
            UserSession.getInstance().getContext();
            HttpUpDownUtil2.isEnabled();
            try {
                HttpUpDownUtil2.cookie = "";
                result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/user/update", params);
            } catch (Exception ex) {

            }
            if (result != null && result.length() > 0) {
                try {
                    JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                    boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
                    userInfo = new HashMap<String, Object>();
                    userInfo.put("success", success);
                    userInfo.put("msg", (json.get("msg") == null || json.get("msg").isJsonNull()) ? "" : json.get("msg").getAsString());
                    return userInfo;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A parse failure returns the map as built so far. It is null unless the
                    // exception came after the map was created.
                    return userInfo;
                }
            }
        }
		return null;
	}

    /**
     * Sends num under nameKey and idcard under idcardKey to /api/account/getBack. Returns every
     * top-level key of the reply, or null when the request fails or the reply is not a JSON
     * object.
     */
    public final Map<String, Object> recoverAccount(String num, String idcard) {

        Map<String, Object> recoverInfo = null;
        Map<String, String> params = null;
        if(AppConfig.getTokenParams()!=null) {
            params = (Map<String, String>)AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            params.put(nameKey, getCipher().encrypt(URLEncoder.encode(num, "utf-8")));
            params.put(idcardKey, getCipher().encrypt(URLEncoder.encode(idcard, "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        String result = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        try {
            HttpUpDownUtil2.cookie = "";
            result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/getBack", params);
        } catch (Exception ex) {

        }

        if (result != null && result.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                recoverInfo = new HashMap<>();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    recoverInfo.put(key, jsonObject.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return recoverInfo;
    }

    /**
     * Binds a platform account: openid, userName, platformName, num (sent as mobile) and imgUrl
     * are encrypted and sent through fetchText to /api/account/platform/weixin/bind. Returns
     * success, msg and username from the reply, defaulting to false or an empty string.
     */
    public final Map<String, Object> bindWeixin(String openid, String userName, String platformName, String num, String imgUrl) {
        Map<String, Object> weixinInfo = null;
        Map<String, String> params = null;
        if (AppConfig.getTokenParams() != null) {
            params = (Map<String, String>) AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            params.put("platformUserId", getCipher().encrypt(URLEncoder.encode(openid, "utf-8")));
            params.put("platformUserName", getCipher().encrypt(URLEncoder.encode(userName, "utf-8")));
            params.put("platformName", getCipher().encrypt(URLEncoder.encode(platformName, "utf-8")));
            params.put("mobile", getCipher().encrypt(URLEncoder.encode(num, "utf-8")));
            params.put("imgUrl", getCipher().encrypt(URLEncoder.encode(imgUrl, "utf-8")));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        try {
            HttpUpDownUtil2.cookie = "";
            result = HttpUpDownUtil2.fetchText(AppConfig.serverAddress + "/api/account/platform/weixin/bind", params);
        } catch (Exception ex) {

        }

        if (result != null && result.length() > 0) {
            try {
                JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
                weixinInfo = new HashMap<String, Object>();
                weixinInfo.put("success", success);
                weixinInfo.put("msg", (json.get("msg") == null || json.get("msg").isJsonNull()) ? "" : json.get("msg").getAsString());
                weixinInfo.put("username", (json.get("username") == null || json.get("username").isJsonNull()) ? "" : json.get("username").getAsString());
            } catch (Exception ex) {

            }
        }

        return weixinInfo;
    }

	/**
	 * Checks answer for the account num at /api/account/validateQuestion. Returns the reply's
	 * match only when success is true; otherwise it shows msg in a toast and returns false.
	 */
	public final Boolean validateQuestion(String num, String answer) {

		// Starts as false, so an empty reply, invalid JSON or a missing match all return false
		// rather than null.
		Boolean isMatch = false;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		try {
			params.put("username", getCipher().encrypt(URLEncoder.encode(num, "utf-8")));
			params.put("answer", getCipher().encrypt(URLEncoder.encode(answer, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		HttpUpDownUtil2.cookie = "";
		// The request sits outside any try block, so a runtime exception from getString reaches
		// the caller instead of becoming false.
		result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/validateQuestion", params);

		if (result != null && result.length() > 0) {
			try {
				JSONObject json = new JSONObject(result);
				boolean success = json.getBoolean("success");
                if (success == true) {
                    isMatch = json.getBoolean("match");
                } else {
					// Uses Toast.makeText directly, while checkAccountExist shows its message
					// through ToastUtils.
					Toast.makeText(UserSession.getInstance().getContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                }
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return isMatch;
	}

	/**
	 * Looks up the mobile num at /api/account/binding/getMobileStatus. Returns success, isBind and
	 * username, defaulting to false, false and an empty string.
	 */
	public final Map<String, Object> getMobileStatus(String num) {

		Map<String, Object> mobileStatus = null;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		try {
			params.put("mobile", getCipher().encrypt(URLEncoder.encode(num, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}


		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		try {
			HttpUpDownUtil2.cookie = "";
			result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/binding/getMobileStatus", params);
		} catch (Exception ex) {

		}

		if (result != null && result.length() > 0) {
			try {
				JsonObject json = new JsonParser().parse(result).getAsJsonObject();
				boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
				mobileStatus = new HashMap<String, Object>();
				mobileStatus.put("success", success);
				mobileStatus.put("isBind", (json.get("isBind") == null || json.get("isBind").isJsonNull()) ? false : json.get("isBind").getAsBoolean());
				mobileStatus.put("username", (json.get("username") == null || json.get("username").isJsonNull()) ? "" : json.get("username").getAsString());
			} catch (Exception ex) {
                ex.printStackTrace();
            }
		}
		return mobileStatus;
	}

	/**
	 * Sends num under idcard and idcard under username to /api/account/validateIdCard and returns
	 * the reply's top-level keys. The request is outside a try block, so only JSON errors are
	 * absorbed here.
	 */
	public final Map<String, Object> validateIdCard(String num, String idcard) {

		Map<String, Object> validateInfo = null;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		try {
			params.put("idcard", getCipher().encrypt(URLEncoder.encode(num, "utf-8")));
			params.put("username", getCipher().encrypt(URLEncoder.encode(idcard, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}


		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		HttpUpDownUtil2.cookie = "";
		result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/validateIdCard", params);

		if (result != null && result.length() > 0) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				validateInfo = new HashMap<String, Object>();
				Iterator<String> iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					validateInfo.put(key, jsonObject.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return validateInfo;
	}

	//重置密码接口
	public final Map<String, Object> resetPassword(String newpsd, String username) {

		// Sends newpsd and username, both encrypted, to /api/account/password/reset and returns
		// success and msg. The request runs outside a try block.
		Map<String, Object> resetPassword = null;
		Map<String, String> params = null;
		if(AppConfig.getTokenParams()!=null) {
			params = (Map<String, String>)AppConfig.getTokenParams().clone();
		} else {
			params = new LinkedHashMap<String, String>();
		}

		try {
			params.put("newpsd", getCipher().encrypt(URLEncoder.encode(newpsd, "utf-8")));
			params.put("username", getCipher().encrypt(URLEncoder.encode(username, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}


		String result = null;
		UserSession.getInstance().getContext();
		HttpUpDownUtil2.isEnabled();
		HttpUpDownUtil2.cookie = "";
		result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/password/reset", params);

		if (result != null && result.length() > 0) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				resetPassword = new HashMap<String, Object>();
				// Both keys are required. A reply missing either one throws JSONException before
				// either put, so the method returns an empty, non-null map; for example
				// {"success":true} gives an empty map.
				Boolean success = jsonObject.getBoolean("success");
				String msg = jsonObject.getString("msg");
				resetPassword.put("success", success);
				resetPassword.put("msg", msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return resetPassword;
	}

    /**
     * Asks /api/account/verify/idcard/isUsed about idcardstr together with name. Returns every
     * top-level key of the reply, or null on failure.
     */
    public final Map<String, Object> isIdcardUsed(String idcardstr, String name) {

        Map<String, Object> smsCode = null;
        Map<String, String> params = null;
        if(AppConfig.getTokenParams()!=null) {
            params = (Map<String, String>)AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            params.put("name", getCipher().encrypt(URLEncoder.encode(name, "utf-8")));
            params.put("idcard", getCipher().encrypt(URLEncoder.encode(idcardstr, "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        try {
            HttpUpDownUtil2.cookie = "";
            result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/verify/idcard/isUsed", params);
        } catch (Exception ex) {

        }
        if (result != null && result.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                smsCode = new HashMap<>();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    smsCode.put(key, jsonObject.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return smsCode;
    }

    /**
     * Sends num under username and accessToken under mobile to /api/account/binding/unbind.
     * Returns success and msg, defaulting to false and an empty string.
     */
    public final Map<String, Object> unbindPlatform(String num, String accessToken) {

        Map<String, Object> unbindInfo = null;
        Map<String, String> params = null;
        if(AppConfig.getTokenParams()!=null) {
            params = (Map<String, String>)AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            params.put("username", getCipher().encrypt(URLEncoder.encode(num, "utf-8")));
            params.put("mobile", getCipher().encrypt(URLEncoder.encode(accessToken, "utf-8")));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        try {
            HttpUpDownUtil2.cookie = "";
            result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/binding/unbind", params);
        } catch (Exception ex) {

        }

        if (result != null && result.length() > 0) {
            try {
                JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
                unbindInfo = new HashMap<String, Object>();
                unbindInfo.put("success", success);
                unbindInfo.put("msg", (json.get("msg") == null || json.get("msg").isJsonNull()) ? "" : json.get("msg").getAsString());
            } catch (Exception ex) {

            }
        }

        return unbindInfo;
    }

    /**
     * Looks up the account bound to openid on the given platform through
     * /api/account/platform/getBinding. Returns success, exist, username, mobile and msg, each
     * defaulting to false or an empty string when missing or null.
     */
    public final  Map<String, Object> getPlatformBinding(String openid, String platform) {

        Map<String, Object> weixinInfo = null;
        Map<String, String> params = null;
        if (AppConfig.getTokenParams() != null) {
            params = (Map<String, String>) AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            params.put("platformUserId", getCipher().encrypt(URLEncoder.encode(openid, "utf-8")));
            params.put("type", getCipher().encrypt(URLEncoder.encode(platform, "utf-8")));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = null;
        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        try {
            HttpUpDownUtil2.cookie = "";
            result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/platform/getBinding", params);
        } catch (Exception ex) {

        }

        if (result != null && result.length() > 0) {
            try {
                JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
                weixinInfo = new HashMap<String, Object>();
                weixinInfo.put("success", success);
                weixinInfo.put("exist", (json.get("exist") == null || json.get("exist").isJsonNull()) ? false : json.get("exist").getAsBoolean());
                weixinInfo.put("username", (json.get("username") == null || json.get("username").isJsonNull()) ? "" : json.get("username").getAsString());
                weixinInfo.put("mobile", (json.get("mobile") == null || json.get("mobile").isJsonNull()) ? "" : json.get("mobile").getAsString());
                weixinInfo.put("msg", (json.get("msg") == null || json.get("msg").isJsonNull()) ? "" : json.get("msg").getAsString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return weixinInfo;
    }
    //获取用户基本信息
    public final Map<String, Object> getBasicInfo() {
        // Refreshes the stored user's basic information and needs a user from UserSession, whose
        // username is sent encrypted. On success the result is unwrapped and its fields are copied
        // into the returned map, written onto the stored UserInfo and saved. The whole map is then
        // cached, encrypted. Returns null when no user is stored or the reply is empty.
        UserInfo userinfo = UserSession.getInstance().loadUserInfo();
        if (userinfo != null) {
            Map<String, Object> baseInfo = null;
            Map<String, String> params = null;
            if (AppConfig.getTokenParams() != null) {
                params = (Map<String, String>) AppConfig.getTokenParams().clone();
            } else {
                params = new LinkedHashMap<String, String>();
            }

            try {
                params.put("username", getCipher().encrypt(URLEncoder.encode(userinfo.getUsername(), "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String result = null;
            UserSession.getInstance().getContext();
            HttpUpDownUtil2.isEnabled();
            try {
                HttpUpDownUtil2.cookie = "";
                result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/basicInfo", params);
            } catch (Exception ex) {

            }
            if (result != null && result.length() > 0) {
                try {
                    JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                    boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
                    baseInfo = new HashMap<String, Object>();
                    baseInfo.put("success", success);
                    baseInfo.put("msg", (json.get("msg") == null || json.get("msg").isJsonNull()) ? "" : json.get("msg").getAsString());
                    // Only a successful reply is unwrapped. When success is false, the map holds
                    // just success and msg, and nothing is saved or cached.
                    if (success) {
                        // Unwraps in the same order as login: decrypt, then URL-decode, then
                        // parse.
                        String baseInfoResult = json.get("result").getAsString();
                        String baseInfoDecrypt = getCipher().decrypt(baseInfoResult);
                        String baseInfoJsonStr = URLDecoder.decode(baseInfoDecrypt, "utf-8");
                        JsonObject baseInfoJson = new JsonParser().parse(baseInfoJsonStr).getAsJsonObject();
                        String jifen = (baseInfoJson.get("jifen") == null || baseInfoJson.get("jifen").isJsonNull()) ? "" : baseInfoJson.get("jifen").getAsString();
                        String activetype = (baseInfoJson.get("activetype") == null || baseInfoJson.get("activetype").isJsonNull()) ? "" : baseInfoJson.get("activetype").getAsString();
                        String mailnum = (baseInfoJson.get("mailnum") == null || baseInfoJson.get("mailnum").isJsonNull()) ? "" : baseInfoJson.get("mailnum").getAsString();
                        String verify = (baseInfoJson.get("verify") == null || baseInfoJson.get("verify").isJsonNull()) ? "" : baseInfoJson.get("verify").getAsString();
                        String headpic = (baseInfoJson.get("head_pic") == null || baseInfoJson.get("head_pic").isJsonNull()) ? "" : baseInfoJson.get("head_pic").getAsString();
                        String billconfig = (baseInfoJson.get("bill_config") == null || baseInfoJson.get("bill_config").isJsonNull()) ? "" : baseInfoJson.get("bill_config").getAsString();
                        String society = (baseInfoJson.get("society") == null || baseInfoJson.get("society").isJsonNull()) ? "" : baseInfoJson.get("society").getAsString();
                        String code = (baseInfoJson.get("code") == null || baseInfoJson.get("code").isJsonNull()) ? "" : baseInfoJson.get("code").getAsString();
                        String countyname = (baseInfoJson.get("county_name") == null || baseInfoJson.get("county_name").isJsonNull()) ? "" : baseInfoJson.get("county_name").getAsString();
                        // When present, remind has to be a JSON array, and it is kept as its JSON
                        // text, so [1,2] becomes the string "[1,2]". A non-array value throws, and
                        // the outer catch returns the map with only success and msg.
                        String remind = (baseInfoJson.get("remind") == null || baseInfoJson.get("remind").isJsonNull()) ? "" : baseInfoJson.get("remind").getAsJsonArray().toString();
                        boolean isjoin = (baseInfoJson.get("isjoin") == null || baseInfoJson.get("isjoin").isJsonNull()) ? false : baseInfoJson.get("isjoin").getAsBoolean();

                        String name = (baseInfoJson.get("name") == null || baseInfoJson.get("name").isJsonNull()) ? "" : baseInfoJson.get("name").getAsString();
                        String nickname = (baseInfoJson.get("nickName") == null || baseInfoJson.get("nickName").isJsonNull()) ? "" : baseInfoJson.get("nickName").getAsString();
                        String username = (baseInfoJson.get("username") == null || baseInfoJson.get("username").isJsonNull()) ? "" : baseInfoJson.get("username").getAsString();
                        String mobile = (baseInfoJson.get("mobile") == null || baseInfoJson.get("mobile").isJsonNull()) ? "" : baseInfoJson.get("mobile").getAsString();
                        String idcard = (baseInfoJson.get("idcard") == null || baseInfoJson.get("idcard").isJsonNull()) ? "" : baseInfoJson.get("idcard").getAsString();
                        String userId = (baseInfoJson.get("userId") == null || baseInfoJson.get("userId").isJsonNull()) ? "" : baseInfoJson.get("userId").getAsString();
                        String userInfoId = (baseInfoJson.get("userInfoId") == null || baseInfoJson.get("userInfoId").isJsonNull()) ? "" : baseInfoJson.get("userInfoId").getAsString();
                        String mailboxType = (baseInfoJson.get("mailboxType") == null || baseInfoJson.get("mailboxType").isJsonNull()) ? "" : baseInfoJson.get("mailboxType").getAsString();
                        String sex = (baseInfoJson.get("sex") == null || baseInfoJson.get("sex").isJsonNull()) ? "" : baseInfoJson.get("sex").getAsString();
                        String marriage = (baseInfoJson.get("marriage") == null || baseInfoJson.get("marriage").isJsonNull()) ? "" : baseInfoJson.get("marriage").getAsString();
                        String homePhone = (baseInfoJson.get("homePhone") == null || baseInfoJson.get("homePhone").isJsonNull()) ? "" : baseInfoJson.get("homePhone").getAsString();
                        // status is the only numeric field. It defaults to 0, and getAsInt throws
                        // for a value that is not a number.
                        int status = (baseInfoJson.get("status") == null || baseInfoJson.get("status").isJsonNull()) ? 0 : baseInfoJson.get("status").getAsInt();
                        String mailsessionid = (baseInfoJson.get("mailsessionid") == null
                                || baseInfoJson.get("mailsessionid").isJsonNull()) ? "" : baseInfoJson.get("mailsessionid").getAsString();
                        // Some map keys differ from the JSON names: head_pic becomes headpic and
                        // code becomes societycode. nickName is trimmed before it is stored here
                        // and on the user.
                        baseInfo.put("jifen", jifen);
                        baseInfo.put("mailnum", mailnum);
                        baseInfo.put("activetype", activetype);
                        baseInfo.put("verify", verify);
                        baseInfo.put("headpic", headpic);
                        baseInfo.put("bill_config", billconfig);
                        baseInfo.put("remind", remind);
                        baseInfo.put("isjoin", isjoin);

                        baseInfo.put("society", society);
                        baseInfo.put("societycode", code);
                        baseInfo.put("county_name", countyname);
                        baseInfo.put("name", name);
                        baseInfo.put("nickName", nickname.trim());
                        baseInfo.put("username", username);
                        baseInfo.put("mobile", mobile);
                        baseInfo.put("idcard", idcard);
                        baseInfo.put("userId", userId);
                        baseInfo.put("userInfoId", userInfoId);
                        baseInfo.put("mailboxType", mailboxType);
                        baseInfo.put("sex", sex);
                        baseInfo.put("marriage", marriage);
                        baseInfo.put("homePhone", homePhone);
                        baseInfo.put("status", status);
                        baseInfo.put("mailsessionid", mailsessionid);

                        // Failures while updating or saving the stored user are ignored, so the
                        // returned map and the cache below are still produced.
                        try {
                            userinfo.setVerify(verify);
                            userinfo.setMailnum(mailnum);
                            userinfo.setJifen(jifen);
                            userinfo.setActivetype(activetype);
                            userinfo.setHeadpic(headpic);
                            userinfo.setBill_config(billconfig);
                            userinfo.setRemind(remind);
                            userinfo.setIsjoin(isjoin);
                            userinfo.setSociety(society);
                            userinfo.setSocietycode(code);
                            userinfo.setCounty_name(countyname);
                            userinfo.setNickName(nickname.trim());
                            userinfo.setName(name);
                            userinfo.setUsername(username);
                            userinfo.setMobile(mobile);
                            userinfo.setIdcard(idcard);
                            userinfo.setUserid(userId);
                            userinfo.setUserInfoId(userInfoId);
                            userinfo.setMailboxType(mailboxType);
                            userinfo.setSex(sex);
                            userinfo.setMarriage(marriage);
                            userinfo.setHomePhone(homePhone);
                            userinfo.setStatus(status);
                            userinfo.setMailsessionid(mailsessionid);
                            userinfo.save();
                        } catch (Exception ex) {

                        }
                        // 基本信息加密后缓存到本地
                        String infoStr = new Gson().toJson(baseInfo);
                        // The map is serialized by Gson and encrypted with StringCipher before
                        // being stored under userBaseInfo. commit writes synchronously, and
                        // nothing is written when getCachePrefs returns null.
                        SharedPreferences prefs = UserSession.getInstance().getCachePrefs();
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            String put = (infoStr != null && infoStr.length() > 0) ? StringCipher.encrypt(infoStr) : infoStr;
                            editor.putString("userBaseInfo", put);
                            editor.commit();
                        }
                    }
                    return baseInfo;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return baseInfo;
                }
            }
        }
        return null;
    }

    /**
     * 查询用户信息
     */
    public final Map<String, Object> getProfile() {
        // Reads the stored user's profile from /api/account/profile/get, sending the stored
        // username encrypted. Seven profile fields come from the reply's data object, read as
        // plain JSON, and each is an empty string when absent. Returns null when no user is stored
        // or the reply is empty.
        UserInfo userinfo = UserSession.getInstance().loadUserInfo();
        if (userinfo != null) {
            Map<String, Object> baseInfo = null;
            Map<String, String> params = null;
            if (AppConfig.getTokenParams() != null) {
                params = (Map<String, String>) AppConfig.getTokenParams().clone();
            } else {
                params = new LinkedHashMap<String, String>();
            }

            try {
                params.put("username", getCipher().encrypt(URLEncoder.encode(userinfo.getUsername(), "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String result = null;
            UserSession.getInstance().getContext();
            HttpUpDownUtil2.isEnabled();
            try {
                HttpUpDownUtil2.cookie = "";
                result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/profile/get", params);
            } catch (Exception ex) {

            }
            if (result != null && result.length() > 0) {
                try {
                    JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                    String msg = (json.get("msg") == null || json.get("msg").isJsonNull()) ? "" : json.get("msg").getAsString();
                    boolean success = (json.get("success") == null || json.get("success").isJsonNull()) ? false : json.get("success").getAsBoolean();
                    baseInfo = new HashMap<String, Object>();
                    baseInfo.put("msg", msg);
                    baseInfo.put("success", success);

                    // A data value that is JSON null or not an object throws at getAsJsonObject.
                    // The catch then returns the map with only msg and success.
                    JsonObject dataJson = (json.get("data") == null) ? null : json.get("data").getAsJsonObject();
                    String sscard = "";
                    String ybcard = "";
                    String gjjcard = "";
                    String driveid = "";
                    String carnumber = "";
                    String name = "";
                    String idcard = "";
                    // Without a data object, the seven fields stay as empty strings but are still
                    // put into the map.
                    if (dataJson != null && !dataJson.isJsonNull()) {
                        sscard = (dataJson.get("sscard") == null || dataJson.get("sscard").isJsonNull()) ? "" : dataJson.get("sscard").getAsString();
                        ybcard = (dataJson.get("ybcard") == null || dataJson.get("ybcard").isJsonNull()) ? "" : dataJson.get("ybcard").getAsString();
                        gjjcard = (dataJson.get("gjjcard") == null || dataJson.get("gjjcard").isJsonNull()) ? "" : dataJson.get("gjjcard").getAsString();
                        driveid = (dataJson.get("driveId") == null || dataJson.get("driveId").isJsonNull()) ? "" : dataJson.get("driveId").getAsString();
                        carnumber = (dataJson.get("carNumber") == null || dataJson.get("carNumber").isJsonNull()) ? "" : dataJson.get("carNumber").getAsString();
                        name = (dataJson.get("name") == null || dataJson.get("name").isJsonNull()) ? "" : dataJson.get("name").getAsString();
                        idcard = (dataJson.get("idcard") == null || dataJson.get("idcard").isJsonNull()) ? "" : dataJson.get("idcard").getAsString();
                    }
                    baseInfo.put("sscard", sscard);
                    baseInfo.put("ybcard", ybcard);
                    baseInfo.put("gjjcard", gjjcard);
                    baseInfo.put("driveId", driveid);
                    baseInfo.put("carNumber", carnumber);

                    baseInfo.put("name", name);
                    baseInfo.put("idcard", idcard);
                    return baseInfo;
                } catch (Exception ex) {
                    return baseInfo;
                }
            }
        }
        return null;
    }

    /**
     * Registers smmail for username, sending both values encrypted under usernameKey and smmailKey
     * to /api/account/user/smmail/reg. Returns every top-level key of the reply; the request is
     * not inside a try block, so a runtime exception from getString propagates.
     */
    public final Map<String, Object> registerSmmail(String username, String smmail) {

        Map<String, Object> smmailInfo = null;
        Map<String, String> params = null;
        if(AppConfig.getTokenParams()!=null) {
            params = (Map<String, String>)AppConfig.getTokenParams().clone();
        } else {
            params = new LinkedHashMap<String, String>();
        }

        try {
            params.put(usernameKey, getCipher().encrypt(URLEncoder.encode(username, "utf-8")));
            params.put(smmailKey, getCipher().encrypt(URLEncoder.encode(smmail, "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserSession.getInstance().getContext();
        HttpUpDownUtil2.isEnabled();
        HttpUpDownUtil2.cookie = "";
        String result = HttpUpDownUtil2.getString(AppConfig.serverAddress + "/api/account/user/smmail/reg", params);

        // The same non-empty test as the length() > 0 checks elsewhere: invalid JSON leaves the
        // result null.
        if (result != null && result.equalsIgnoreCase("") == false) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                smmailInfo = new HashMap<String, Object>();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    smmailInfo.put(key, jsonObject.get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return smmailInfo;
    }

}
