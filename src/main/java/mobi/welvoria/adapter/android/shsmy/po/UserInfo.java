/*
 * Holds a signed-in user's profile and login state in memory and mirrors it to the
 * SharedPreferences that UserSession supplies. String values pass through StringCipher on the way
 * in and out, while booleans and the status int are stored as they are. resume() loads the
 * persisted fields into this object, save() writes them back in one commit, and remove() deletes
 * the session keys. In between, most setters only change memory, while setHeadpic, setShouldSave,
 * setTokens and setLastVersionName commit straight away. Two fields are kept as text and rebuilt
 * on demand: remind holds a JSON array that getRemindMap parses, and tokens is serialized as a
 * bracketed list that resume parses with Gson. save() also keeps a comma-separated list of user
 * ids that have logged in, which drives the firstLogged flag.
 */
package mobi.welvoria.adapter.android.shsmy.po;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.utils.StringCipher;

public class UserInfo {

	/**
	 * Every String here starts null except activetype and verify, which start at "0"; resume()
	 * restores that "0" whenever the stored value is missing or empty.
	 */
	private String userid, token, code, name, nickName, usertoken, idcard, username, msg,
			cookie, mailsessionid, jifen, mailnum,homePhone,
			userInfoId, activetype = "0", mailboxType, sex, marriage,
			authcode, user_type, headpic, bill_config, 
			remind, society, societycode, county_name,question,
			verify = "0",openid;
	private boolean isjoin = false,first=false;
	private int status;
	private boolean firstLogged = true, shouldSave, isReal;
	/**
	 * Ids of users who have logged in on this device, loaded lazily by getLoggedUser and extended
	 * by save().
	 */
	private List<String> loggedUser;
	private boolean bindMobile,bindQuestion;
	private String mobile;
	private String userProfileId;
	/**
	 * Per-service tokens; getAppToken searches this list by code, and setTokens or save() persist
	 * it.
	 */
	private List<TokenInfo> tokens;
    /**
     * Single map instance that getRemindMap clears and refills on each call, so a map returned
     * earlier changes when the method is called again.
     */
    private Map<String,Integer> remindMap = new HashMap<String,Integer>();
	
	

	public String getActivetype() {
		return activetype;
	}

	/**
	 * @param tcode
	 * @return if it is empty, means it is not login or not exist, if it is not
	 *         empty, then it is login
	 */
	public String getAppToken(String tcode) {
		// Scans in list order and returns the first token whose code matches tcode ignoring case,
		// e.g. "MAIL" matches "mail"; a null or empty list, or no match, yields "".
		String tokenRet = "";
		if (tokens != null && tokens.size() > 0) {
			for (int i = 0; i < tokens.size(); i++) {
				TokenInfo ti = tokens.get(i);
				if (ti.getCode().equalsIgnoreCase(tcode)) {
					tokenRet = ti.getToken();
					break;
				}
			}
		}
		return tokenRet;
	}
	public String getAuthcode() {
		return authcode;
	}

	public String getBill_config() {
		return bill_config;
	}

	public String getCode() {
		return code;
	}

	public String getCookie() {
		return cookie;
	}

	public String getCounty_name() {
		return county_name;
	}

	public String getCurVersionName(Context context) {
		PackageManager pkManager = context.getApplicationContext()
				.getPackageManager();
		// 得到安装包信息
		PackageInfo packInfo = null;
		try {
			// Looks up this app's own package; if the lookup fails packInfo stays null and the
			// method returns "" instead of a version name.
			packInfo = pkManager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packInfo == null ? "" : packInfo.versionName;
	}


	public String getHeadpic() {
		return headpic;
	}
	public String getHomePhone() {
		return homePhone;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getJifen() {
		return jifen;
	}

	public String getLastVersionName() {
		String versionName = "";
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		if (userPref != null) {
			// The value is stored encrypted by setLastVersionName; an absent or empty value skips
			// decryption and the method returns "".
			String vName = userPref.getString("lastVersionName", "");
			if (vName != null && vName.length() > 0) {
				versionName = decryptData(vName);
			}
		}
		return versionName;
	}

	public String getLocusPassword() {
		String locusPassword = "";
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		if (userPref != null) {
			// A missing key gives "", which decryptData hands back unchanged, so the result is ""
			// rather than null; unavailable prefs also give "".
			locusPassword = userPref.getString("locuspassword", "");
			locusPassword = decryptData(locusPassword);
		}
		return locusPassword;
	}

	public List<String> getLoggedUser() {
		// Loaded from prefs only once; later calls return the cached list, which save() appends
		// to. If prefs are unavailable the field stays null and null is returned.
		if (loggedUser == null) {
			SharedPreferences userPref = UserSession.getInstance()
					.getUserPrefs();
			if (userPref != null) {
				String luStr = userPref.getString("loggedUser", null);
				this.loggedUser = new ArrayList<String>();
				if (luStr != null) {
					luStr = decryptData(luStr);
					// save() joins ids with ", ", so splitting on the comma and trimming recovers
					// them, e.g. "u1, u2" becomes [u1, u2].
					String[] logUser = luStr.split(",");
					for (int i = 0; i < logUser.length; i++) {
						// entries are stored separated by ", "
						this.loggedUser.add(logUser[i].trim());
					}
				}
			}
		}
		return loggedUser;
	}

	public String getMailboxType() {
		return mailboxType;
	}

	public String getMailnum() {
		return mailnum;
	}

	public String getMailsessionid() {
		return mailsessionid;
	}

	public String getMarriage() {
		return marriage;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMsg() {
		return msg;
	}

	public String getName() {
		return name;
	}
	
	public String getNickName() {
		return nickName;
	}

	public String getOpenid() {
		return openid;
	}

	public String getQuestion() {
		return question;
	}

	public String getRemind() {
		return remind;
	}
	
	public Map<String, Integer> getRemindMap() {
		// Rebuilt from remind on every call, so the map always matches the current remind string;
		// a null or empty remind leaves it empty.
		remindMap.clear();
		if(remind != null && remind.length()>0){
			JsonParser jparser = new JsonParser();
			// remind must be a JSON array of objects with name and onoff fields, the shape
			// setRemindMap writes.
			JsonArray jArray = jparser.parse(remind).getAsJsonArray();
			if(jArray != null && jArray.size()>0){
				for (int i = 0; i < jArray.size(); i++) {
					JsonObject jobj= jArray.get(i).getAsJsonObject();
					String name = "";
					int onoff = 0;
					// A JSON null name or onoff falls back to "" or 0, and entries whose name ends
					// up empty are dropped, e.g. [{"name":"a","onoff":1},{"name":null,"onoff":0}]
					// yields {a=1}.
					if(!jobj.get("name").isJsonNull()){
						name = jobj.get("name").getAsString();
					}
					if(!jobj.get("onoff").isJsonNull()){
						onoff = jobj.get("onoff").getAsInt();
					}
					if(name.length()> 0){
						remindMap.put(name, onoff);
					}
				}
			}
		}
		return remindMap;
	}

	public String getSex() {
		return sex;
	}

	public boolean getShouldSave() {
		// Rereads the stored flag on each call, overwriting the field with it (default false); the
		// in-memory value is returned as it was only when prefs are unavailable.
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		if (userPref != null) {
			shouldSave = userPref.getBoolean("shouldSave", false);
		}
		return shouldSave;
	}

	public String getSociety() {
		return society;
	}

	public String getSocietycode() {
		return societycode;
	}

	public int getStatus() {
		return status;
	}

	public String getToken() {
		return token;
	}
	
	public List<TokenInfo> getTokens() {
		return tokens;
	}
	
	public String getUserInfoId() {
		return userInfoId;
	}

	public String getUserProfileId() {
		return userProfileId;
	}

	/**
	 * Returns the same field as getUsertoken.
	 */
	public String getUserToken() {
		return usertoken;
	}

	public String getUser_type() {
		return user_type;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}
	
	public String getUsertoken() {
		return usertoken;
	}

	public String getVerify() {
		return verify;
	}

	public boolean isBindMobile() {
		return bindMobile;
	}

	public boolean isBindQuestion() {
		return bindQuestion;
	}
	public boolean isFirst() {
		return first;
	}

	public boolean isFirstTimeLogged() {
		return firstLogged;
	}

	public boolean isIsjoin() {
		return isjoin;
	}
	public boolean isReal() {
		return isReal;
	}

	public void remove() {
		// Deletes the session keys in one commit; keys not listed here, such as loggedUser,
		// lastVersionName, headpic and userName, stay in prefs, and the fields of this object keep
		// their values.
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		SharedPreferences.Editor edit = userPref.edit();
		edit.remove("token");
		edit.remove("userid");
		edit.remove("cookie");
		edit.remove("shouldSave");
		edit.remove("status");
		edit.remove("mailsessionid");
		edit.remove("idcard");
		edit.remove("sex");
		edit.remove("marriage");
		edit.remove("homePhone");
		edit.remove("name");
		edit.remove("nickName");
		edit.remove("jifen");
		edit.remove("mailnum");
		edit.remove("firstLogged");
		edit.remove("locuspassword");
		edit.remove("userInfoId");
		edit.remove("mailboxType");
		edit.remove("activetype");
		edit.remove("bindMobile");
		edit.remove("flag");
		edit.remove("bindQuestion");
		edit.remove("question");
		edit.remove("isReal");
		edit.remove("mobile");
		edit.remove("userProfileId");
		edit.remove("authcode");
		edit.remove("user_type");
		edit.remove("first");
		edit.remove("verify");
		edit.remove("bill_config");
		edit.remove("remind");
		edit.remove("isjoin");
		edit.remove("society");
		edit.remove("societycode");
		edit.remove("county_name");
		edit.remove("tokens");
		// A commit failure is swallowed, so callers get no signal that the removal did not reach
		// storage.
		try {
			edit.commit();
		} catch (Exception e) {
		}
	}

	private String decryptData(String value) {
		// Null and empty strings pass through untouched, so a missing pref stays null and "" stays
		// "" without reaching StringCipher.
		String dataRet = value;
		if (value != null && value.length() > 0) {
			dataRet = StringCipher.decrypt(value);
		}
		
		return dataRet;
	}

	private String encryptData(String value) {
		// Mirrors decryptData: null and empty values are stored as they are, and only non-empty
		// text is encrypted.
		String dataRet = value;
		if (value != null && value.length() > 0) {
			dataRet = StringCipher.encrypt(value);
		}
		
		return dataRet;
	}


	public void resume() {
		// Without prefs the session fields are reset to logged-out defaults; status,
		// mailsessionid, userInfoId, mailboxType, activetype, authcode, user_type and first keep
		// whatever they held.
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		if (userPref == null) {
			token = null;
			userid = null;
			name = null;
			nickName = null;
			cookie = null;
			username = null;
			shouldSave = false;
			idcard = null;
			sex = null;
			marriage = null;
			homePhone = null;
			jifen = null;
			mailnum = null;
			headpic = null;
			bill_config = null;
			remind = null;
			isjoin = false;
			society = null;
			societycode = null;
			county_name = null;
			verify = "0";
			firstLogged = true;
			tokens = null;
			bindMobile=false;
			mobile=null;
			userProfileId=null;
			bindQuestion=false;
			question=null;
			isReal=false;
		} else {
			token = decryptData(userPref.getString("token", null));
			userid = decryptData(userPref.getString("userid", null));
			name = decryptData(userPref.getString("name", null));
			nickName = decryptData(userPref.getString("nickName", null));
			cookie = decryptData(userPref.getString("cookie", null));
			username = decryptData(userPref.getString("userName", null));
			idcard = decryptData(userPref.getString("idcard", null));
			sex = decryptData(userPref.getString("sex", null));
			marriage = decryptData(userPref.getString("marriage", null));
			homePhone = decryptData(userPref.getString("homePhone", null));
			shouldSave = userPref.getBoolean("shouldSave", false);
			mailsessionid = decryptData(userPref.getString("mailsessionid",
					null));
			// -1 marks a status that was never saved.
			status = userPref.getInt("status", -1);
			jifen = decryptData(userPref.getString("jifen", null));
			mailnum = decryptData(userPref.getString("mailnum", null));
			// Defaults to true, so a device with no stored flag counts as a first login.
			firstLogged = userPref.getBoolean("firstLogged", true);
			userInfoId = decryptData(userPref.getString("userInfoId", null));
			mailboxType = decryptData(userPref.getString("mailboxType", "0"));
			activetype = decryptData(userPref.getString("activetype", null));
			// An absent or empty value falls back to "0", matching the field's initial value.
			if(activetype == null || activetype.length() ==0){
				activetype = "0";
			}
			userProfileId = decryptData(userPref.getString("userProfileId", null));
			mobile = decryptData(userPref.getString("mobile", null));
			bindMobile = userPref.getBoolean("bindMobile", false);
			bindQuestion = userPref.getBoolean("bindQuestion", false);
			isReal = userPref.getBoolean("isReal", false);
			question = decryptData(userPref.getString("question", null));
			authcode = decryptData(userPref.getString("authcode", null));
			user_type = decryptData(userPref.getString("user_type", null));
			headpic = decryptData(userPref.getString("headpic", null));
			verify = decryptData(userPref.getString("verify", null));
			if(verify == null || verify.length() ==0){
				verify = "0";
			}
			bill_config = decryptData(userPref.getString("bill_config", null));
			remind = decryptData(userPref.getString("remind", null));
			isjoin = userPref.getBoolean("isjoin", false);
			society = decryptData(userPref.getString("society", null));
			societycode = decryptData(userPref.getString("societycode", null));
			county_name = decryptData(userPref.getString("county_name", null));
			first = userPref.getBoolean("first", false);
			try {
				// A missing key is parsed as "[]", giving an empty list. save() and setTokens
				// write "[" plus each TokenInfo.toString() joined by ", " plus "]", so parsing
				// works only when those strings are JSON objects.
				String tmpTokenStr = userPref.getString("tokens", null);
			String tmpjson = "[]";
			if(tmpTokenStr != null){
				tmpjson = decryptData(tmpTokenStr);
			}
			tokens = new ArrayList<TokenInfo>();
			TokenInfo[] tokenArray = new Gson().fromJson(tmpjson, TokenInfo[].class);
			for (int i = 0; i < tokenArray.length; i++) {
				tokens.add(tokenArray[i]);
			}
			}catch (Exception e) {
			}
		}
	}

	public void save() {
		Log.e("edit", "save save");
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		if (userPref != null) {
			// All fields go through one editor and are committed together; shouldSave is not
			// written here and is persisted only by setShouldSave.
			SharedPreferences.Editor edit = userPref.edit();
			edit.putString("token", encryptData(token));
			edit.putString("userid", encryptData(userid));
			edit.putString("name", encryptData(name));
			edit.putString("nickName", encryptData(nickName));
			edit.putString("idcard", encryptData(idcard));
			edit.putString("sex", encryptData(sex));
			edit.putString("marriage", encryptData(marriage));
			edit.putString("homePhone", encryptData(homePhone));
			edit.putString("cookie", encryptData(cookie));
			edit.putString("userName", encryptData(username));
			edit.putString("mailsessionid", encryptData(mailsessionid));
			edit.putInt("status", status);
			edit.putString("jifen", encryptData(jifen));
			edit.putString("mailnum", encryptData(mailnum));
			edit.putString("userInfoId", encryptData(userInfoId));
			edit.putString("activetype", encryptData(activetype));
			edit.putString("mailboxType", encryptData(mailboxType));
			edit.putBoolean("bindMobile", bindMobile);
			edit.putBoolean("bindQuestion", bindQuestion);
			edit.putBoolean("isReal", isReal);
			edit.putString("question", encryptData(question));
			edit.putString("mobile", encryptData(mobile));
			edit.putString("userProfileId", encryptData(userProfileId));
			edit.putString("authcode", encryptData(authcode));
			edit.putString("user_type", encryptData(user_type));
			edit.putString("headpic", encryptData(headpic));
			edit.putString("bill_config", encryptData(bill_config));
			edit.putString("remind", encryptData(remind));
			edit.putBoolean("isjoin", isjoin);
			
			edit.putString("society", encryptData(society));
			edit.putString("societycode", encryptData(societycode));
			edit.putString("county_name", encryptData(county_name));
			edit.putString("verify", encryptData(verify));
			edit.putBoolean("first", first);
			// getLoggedUser loads the id list first, so an id already seen makes firstLogged
			// false, while a new id sets it true and is appended, e.g. saving u2 against [u1]
			// stores "u1, u2".
			if (getLoggedUser().contains(userid)) {
				firstLogged = false;
			} else {
				firstLogged = true;
				loggedUser.add(userid);
			}
			
			// Joined with ", " so that getLoggedUser can split and trim it back into ids.
			String slogged = "";
			for(int i=0; i<loggedUser.size(); i++){
				if(i > 0){
					slogged = slogged + ", " + loggedUser.get(i);
				} else {
					slogged = loggedUser.get(i);
				}
			}
			edit.putBoolean("firstLogged", firstLogged);
			edit.putString("loggedUser", encryptData(slogged));
			
			// A null tokens list is written as "[]", which resume reads back as an empty list.
			String tmp = "[";
			if(tokens != null){
				for (int i = 0; i < tokens.size(); i++) {
					if (i > 0) {
						tmp += ", " + tokens.get(i).toString();
					} else {
						tmp += tokens.get(i).toString();
					}
				}
			}
			tmp += "]";
			edit.putString("tokens", encryptData(tmp));
			try {
				// commit writes synchronously; its failures are swallowed here as elsewhere in
				// this class.
				edit.commit();
			} catch (Exception e) {
			}
		} else {
			Log.e("edit", "null null");
		}
	}

	public void setActivetype(String activetype) {
		this.activetype = activetype;
	}

	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}

	public void setBill_config(String bill_config) {
		this.bill_config = bill_config;
	}

	public void setBindMobile(boolean bindMobile) {
		this.bindMobile = bindMobile;
	}

	public void setBindQuestion(boolean bindQuestion) {
		this.bindQuestion = bindQuestion;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public void setCounty_name(String county_name) {
		this.county_name = county_name;
	}

	public void setFirst(boolean first) {
		this.first = first;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
		// Unlike most setters, the picture is committed to prefs at once as well as kept in
		// memory; without prefs only the field changes.
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		if (userPref != null) {
			SharedPreferences.Editor edit = userPref.edit();
			edit.putString("headpic", encryptData(headpic));
			try {
				edit.commit();
			} catch (Exception e) {
			}
		}
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setIsjoin(boolean isjoin) {
		this.isjoin = isjoin;
	}

	public void setJifen(String jifen) {
		this.jifen = jifen;
	}

	public void setLastVersionName(String versionName) {
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		if (userPref != null) {
			SharedPreferences.Editor edit = userPref.edit();
			// Only persisted, with no field holding it; getLastVersionName decrypts it back.
			edit.putString("lastVersionName", encryptData(versionName));
			try {
				edit.commit();
			} catch (Exception e) {
			}
		}
	}

	public void setMailboxType(String mailboxType) {
		this.mailboxType = mailboxType;
	}

	public void setMailnum(String mailnum) {
		this.mailnum = mailnum;
	}

	public void setMailsessionid(String mailsessionid) {
		this.mailsessionid = mailsessionid;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setReal(boolean isReal) {
		this.isReal = isReal;
	}

	public void setRemind(String remind) {
		this.remind = remind;
	}

	public void setRemindMap(Map<String, Integer> remindMap) {
		// A null or empty map leaves remind unchanged. Each entry becomes {"name":"key",
		// "onoff":value}, e.g. {a=1} gives [{"name":"a", "onoff":1}], in the map's key iteration
		// order.
		if(remindMap != null && remindMap.size() >0){
			String jsonStr= "[";
			int index = 0;
			for (String key : remindMap.keySet()) {
				Integer value = remindMap.get(key);
				if(index >0){
					jsonStr +=",";
				}
				jsonStr += "{\"name\":\"" + key + "\", \"onoff\":"+value+"}";
				index++;
			}
			jsonStr +="]";
			this.remind = jsonStr;
		}
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setShouldSave(boolean save) {
		// Commits the flag at once; getShouldSave rereads it from prefs, so this commit is what
		// later reads see.
		this.shouldSave = save;
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		if (userPref != null) {
			SharedPreferences.Editor edit = userPref.edit();
			edit.putBoolean("shouldSave", shouldSave);
			try {
				edit.commit();
			} catch (Exception e) {
			}
		}
	}

	public void setSociety(String society) {
		this.society = society;
	}

	public void setSocietycode(String societycode) {
		this.societycode = societycode;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Replaces the list and commits it straight away in the same bracketed form save() uses; a
	 * null list is stored as "[]".
	 */
	public void setTokens(List<TokenInfo> tkns) {
		this.tokens = tkns;
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		if (userPref != null) {
			SharedPreferences.Editor edit = userPref.edit();
			String tmp = "[";
			if(tokens != null){
				for (int i = 0; i < tokens.size(); i++) {
					if (i > 0) {
						tmp += ", " + tokens.get(i).toString();
					} else {
						tmp += tokens.get(i).toString();
					}
				}
			}
			
			tmp += "]";
			edit.putString("tokens", encryptData(tmp));
			try {
				edit.commit();
			} catch (Exception e) {
			}
		}
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public void setUserProfileId(String userProfileId) {
		this.userProfileId = userProfileId;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public void setUserToken(String usertoken){
		this.usertoken = usertoken;
	}
	
	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUsertoken(String usertoken) {
		this.usertoken = usertoken;
	}
	
	
	
	public void setVerify(String verify) {
		this.verify = verify;
	}
	
	/**
	 * remindMap shows whatever getRemindMap last built, not a fresh parse of remind, and
	 * loggedUser is null until getLoggedUser or save has loaded it.
	 */
	@Override
	public String toString() {
		return "UserInfo [userid=" + userid + ", code=" + code + ", token="
				+ token + ", usertoken=" + usertoken + ", name=" + name + ", nickName=" + nickName
				+ ", idcard=" + idcard + ", username=" + username + ", msg="
				+ msg + ", cookie=" + cookie + ", shouldSave=" + shouldSave
				+ ", mailsessionid=" + mailsessionid + ", status=" + status
				+ ", jifen=" + jifen + ", mailnum=" + mailnum
				+ ", userInfoId=" + userInfoId + ", activetype=" + activetype
				+ ", verify=" + verify
				+ ", authcode=" + authcode + ", user_type=" + user_type
				+ ", headpic=" + headpic + ", bill_config="
				+ bill_config + ", remind=" + remind + ", isjoin=" + isjoin
				+ ", society=" + society + ", societycode=" + societycode
				+ ", county_name=" + county_name + ", first=" + first
				+ ", firstLogged=" + firstLogged + ", loggedUser="
				+ loggedUser + ", tokens=" + tokens + ", "
				+ " bindMobile=" + bindMobile + ", mobile="
				+ mobile 
				+ ", bindQuestion=" + bindQuestion + ", question=" + question + ", isReal=" + isReal
				+ ",userProfileId="+userProfileId+", remindMap="+remindMap+"]";
	}

	/**
	 * Clears the first-login flag in memory and prefs together; when prefs are unavailable nothing
	 * changes, not even the field.
	 */
	public void updateFirstLoggedStatus() {
		SharedPreferences userPref = UserSession.getInstance().getUserPrefs();
		if (userPref != null) {
			SharedPreferences.Editor edit = userPref.edit();
			firstLogged = false;
			edit.putBoolean("firstLogged", firstLogged);
			try {
				edit.commit();
			} catch (Exception e) {
			}
		}
	}

}
