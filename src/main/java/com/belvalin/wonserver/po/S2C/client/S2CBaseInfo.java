/*
 * Base reply sent to clients: a string status code and message, plus the code values subclasses
 * put in code. Gson output of every subclass includes both fields.
 */
package com.belvalin.wonserver.po.S2C.client;

public class S2CBaseInfo {
	protected String code;

	protected String msg;

	public static final String CODE_ERROR = "404";

	public static final String CODE_SERVER_ERROR = "405";

	public static final String CODE_AUTHCHECK_ERROR = "406";

	public static final String CODE_SUCCESS = "200";

	public static final String CODE_SERVICELIST = "601";

	public static final String CODE_SERVICERESPONSE = "602";

	public S2CBaseInfo() {
	}

	public S2CBaseInfo(String code, String msg) {
		this.code = code;
		this.msg = msg;
		// code must not be null here. Only code "406" with a null msg gets the default text; an
		// explicit msg is kept.
		if (code.equalsIgnoreCase(CODE_AUTHCHECK_ERROR) && msg == null) {
			this.msg = "服务校验错误";
		}
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
