/*
 * Plain holder that Gson fills from the version-check reply by matching field names.
 * CheckUpdateService reads version for the comparison, forced to choose the dialog style,
 * versionname and msg for the dialog text, and url for the download. It does not read code,
 * filetype or id.
 */
package com.welvoria.mobile.base.core.service.update;

public class UpdateInfo {
	public String getCode() {
		return code;
	}

	public String getFiletype() {
		return filetype;
	}

	public String getForced() {
		return forced;
	}

	public String getId() {
		return id;
	}

	public String getMsg() {
		return msg;
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public String getVersionname() {
		return versionname;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFiletype(String filetype) {
		this.filetype = filetype;
	}

	public void setForced(String forced) {
		this.forced = forced;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionname(String versionname) {
		this.versionname = versionname;
	}

	private String code;
	private String filetype;
	/**
	 * Compared case-insensitively with "1", and only that value makes the update forced.
	 */
	private String forced;
	private String id;
	private String msg;
	private String url;
	private String version;
	private String versionname;
}
