package com.belvalin.wonserver.po.C2S;

/**
 * A text message from the client to a service, sent as the "json" form value.
 */
public class C2STextInfo {
	private String serverId;
	private String deviceId;
	private String msg;
	private String createtime;

	/**
	 * Every field stays null until its setter runs; nothing here checks that msg or serverId were
	 * set.
	 */
	public C2STextInfo() {
	}

	public String getMsg() {
		return msg;
	}

	public String getServerId() {
		return serverId;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

}
