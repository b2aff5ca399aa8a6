/*
 * Serializable record of one stored service with an asymmetric set of accessors. sId and
 * description have getters only, with no setter here. id, dId, token, createTime and ext1 to ext5
 * have setters only. sname, simg, surl, appId and securityId have both.
 */
package com.belvalin.wonserver.po.DB;

import java.io.Serializable;

/**
 * One service as the server stores it; passed between screens as a Serializable extra.
 */
public class DBServiceInfo implements Serializable {
	/**
	 * Numeric row id, set by setId; kept apart from the String sId, which getsId returns.
	 */
	private int id;
	private String sId;
	private String dId;
	private String sname;
	private String simg;
	private String surl;
	private String appId;
	private String securityId;
	private String token;
	private String description;
	private String createTime;
	private String ext1;
	private String ext2;
	private String ext3;
	private String ext4;
	private String ext5;

	/**
	 * The lower-case s after get matches the field name sId, so this reads sId, not the int id.
	 */
	public String getsId() {
		return sId;
	}

	public String getSname() {
		return sname;
	}

	public String getSimg() {
		return simg;
	}

	public String getSurl() {
		return surl;
	}

	public String getAppId() {
		return appId;
	}

	public String getSecurityId() {
		return securityId;
	}

	public String getDescription() {
		return description;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setdId(String dId) {
		this.dId = dId;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public void setSimg(String simg) {
		this.simg = simg;
	}

	public void setSurl(String surl) {
		this.surl = surl;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setSecurityId(String securityId) {
		this.securityId = securityId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public void setExt5(String ext5) {
		this.ext5 = ext5;
	}

}
