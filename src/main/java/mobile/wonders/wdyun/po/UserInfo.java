/*
 * Holds ten user strings and moves nine of them to and from the preferences returned by
 * SystemContext. saveAsCurrentUser writes them under keys named after the fields, resume rebuilds
 * a UserInfo from those keys, and remove deletes them. Because code is never stored, a resumed
 * object always has a null code. getHeaderMap builds a header map from four fields. Every method
 * first checks that the preferences are non-null; without them it does nothing or returns null.
 */
package mobile.wonders.wdyun.po;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import mobile.wonders.wdyun.context.SystemContext;

public class UserInfo {
	private String code;
	private String userid;
	private String channelid;
	private String clienttoken;
	private String deviceid;
	private String username;
	private String phone;
	private String email;
	private String idcode;
	private String platformid;
	
	public String getCode() {
		return code;
	}


	public String getUserid() {
		return userid;
	}


	public String getChannelid() {
		return channelid;
	}


	public String getClienttoken() {
		return clienttoken;
	}


	public String getDeviceid() {
		return deviceid;
	}


	public String getUsername() {
		return username;
	}


	public String getPhone() {
		return phone;
	}


	public String getEmail() {
		return email;
	}


	public String getIdcode() {
		return idcode;
	}

	public String getPlatformid() {
		return platformid;
	}
	public void setCode(String code) {
		this.code = code;
	}


	public void setUserid(String userid) {
		this.userid = userid;
	}


	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}


	public void setClienttoken(String clienttoken) {
		this.clienttoken = clienttoken;
	}


	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}


	public void setUsername(String username) {
		this.username = username;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public void setIdcode(String idcode) {
		this.idcode = idcode;
	}


	public void setPlatformid(String platformid) {
		this.platformid = platformid;
	}


	/**
	 * Returns null unless preferences exist and userid is set. Otherwise the LinkedHashMap keeps
	 * the insertion order deviceid, userid, channelid, clienttoken. Only userid is checked, so the
	 * other values may be null, and userid's own value never goes into the map.
	 */
	public Map<String,String> getHeaderMap() {
		Map<String,String> headers = null;
		if(SystemContext.getInstance().getReadablePreferences()!=null && userid!=null){
			headers = new LinkedHashMap<String, String>();
			headers.put("deviceid", deviceid);
			// the "userid" header carries the platform id
			headers.put("userid", platformid);
			headers.put("channelid", channelid);
			headers.put("clienttoken", clienttoken);
		}
		return headers;
	}
	
	/**
	 * Writes every field except code through one editor and commits once. Returns this so calls
	 * can chain, or null when preferences are missing, in which case nothing is saved.
	 */
	public UserInfo saveAsCurrentUser(){
		if(SystemContext.getInstance().getReadablePreferences()!=null){
			SharedPreferences.Editor editor = SystemContext.getInstance().getReadablePreferences().edit();
			editor.putString("userid", userid);
			editor.putString("channelid", channelid);
			editor.putString("clienttoken", clienttoken);
			editor.putString("deviceid", deviceid);
			editor.putString("username", username);
			editor.putString("phone", phone);
			editor.putString("email", email);
			editor.putString("idcode", idcode);
			editor.putString("platformid", platformid);
			editor.commit();
		}else{
			return null;
		}
		return this;
	}
	
	/**
	 * Returns null both when preferences are missing and when no userid is stored, so a stored
	 * userid is what marks a saved user. Any other key that is absent simply leaves its field
	 * null.
	 */
	public static UserInfo resume(){
		UserInfo userInfo = null;
		SharedPreferences preferences = SystemContext.getInstance().getReadablePreferences();
		if(preferences != null){
			String userid = preferences.getString("userid", null);
			if(userid!=null){
				userInfo = new UserInfo();
				userInfo.setUserid(userid);
			}else{
				return null;
			}
			userInfo.setChannelid(preferences.getString("channelid",  null));
			userInfo.setClienttoken(preferences.getString("clienttoken", null));
			userInfo.setDeviceid(preferences.getString("deviceid", null));
			userInfo.setUsername(preferences.getString("username", null));
			userInfo.setPhone(preferences.getString("phone", null));
			userInfo.setEmail(preferences.getString("email", null));
			userInfo.setIdcode(preferences.getString("idcode", null));
			userInfo.setPlatformid(preferences.getString("platformid", null));
		}
		return userInfo;
	}
	
	/**
	 * Removes the same nine keys that saveAsCurrentUser writes, so a following resume returns
	 * null. It touches only the preferences and leaves this object's fields unchanged.
	 */
	public void remove(){
		if(SystemContext.getInstance().getReadablePreferences()!=null){
			SharedPreferences.Editor editor = SystemContext.getInstance().getReadablePreferences().edit();
			editor.remove("userid");
			editor.remove("channelid");
			editor.remove("clienttoken");
			editor.remove("deviceid");
			editor.remove("username");
			editor.remove("phone");
			editor.remove("email");
			editor.remove("idcode");
			editor.remove("platformid");
			editor.commit();
		}
	}
}
