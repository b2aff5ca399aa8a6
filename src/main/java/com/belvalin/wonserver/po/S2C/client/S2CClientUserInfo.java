/*
 * Reply that pairs the status code and message from S2CBaseInfo with one user's identity and
 * contact strings. Both constructors go through the base constructor, so a "406" code with a null
 * msg gets the default message, and a null code fails there.
 */
package com.belvalin.wonserver.po.S2C.client;

public class S2CClientUserInfo extends S2CBaseInfo {
	private String userid;
	private String channelid;
	private String clienttoken;
	private String phone;
	private String idcode;
	private String username;
	private String email;
	private String platformid;

	/**
	 * Used for replies that carry no user data; every user field stays null.
	 */
	public S2CClientUserInfo(String code, String msg) {
		super(code, msg);
	}

	/**
	 * Arguments are stored as given, with no checks. Order matters: all eight user fields are
	 * strings, so a swapped pair still compiles.
	 */
	public S2CClientUserInfo(String code, String msg, String userid, String channelid, String clienttoken, String phone,
			String idcode, String username, String email, String platformid) {
		super(code, msg);
		this.userid = userid;
		this.channelid = channelid;
		this.clienttoken = clienttoken;
		this.phone = phone;
		this.idcode = idcode;
		this.username = username;
		this.email = email;
		this.platformid = platformid;
	}

	public String getChannelid() {
		return channelid;
	}

	public String getClienttoken() {
		return clienttoken;
	}

	public String getEmail() {
		return email;
	}

	public String getIdcode() {
		return idcode;
	}

	public String getPhone() {
		return phone;
	}

	public String getPlatformid() {
		return platformid;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public void setClienttoken(String clienttoken) {
		this.clienttoken = clienttoken;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIdcode(String idcode) {
		this.idcode = idcode;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPlatformid(String platformid) {
		this.platformid = platformid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
