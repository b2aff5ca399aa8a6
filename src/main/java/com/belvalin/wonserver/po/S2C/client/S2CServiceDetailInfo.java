/*
 * Reply carrying one service record. Both constructors set code to CODE_SUCCESS directly and skip
 * the base constructor's check, so msg stays null unless set.
 */
package com.belvalin.wonserver.po.S2C.client;

import com.belvalin.wonserver.po.DB.DBServiceInfo;

public class S2CServiceDetailInfo extends S2CBaseInfo {
	private DBServiceInfo service;

	public S2CServiceDetailInfo() {
		this.code = CODE_SUCCESS;
	}

	public S2CServiceDetailInfo(DBServiceInfo service) {
		this.code = CODE_SUCCESS;
		this.service = service;
	}

	public DBServiceInfo getService() {
		return service;
	}

	public void setService(DBServiceInfo service) {
		this.service = service;
	}

}
