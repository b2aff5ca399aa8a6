/*
 * Write-only Serializable record of one service type: each of its four fields is set through its
 * own setter, and no getter is declared here.
 */
package com.belvalin.wonserver.po.DB;

import java.io.Serializable;

/**
 * One service type: id, name, description and icon url.
 */
public class CommonServiceTypeInfo implements Serializable {
	private String tid;
	private String tname;
	private String des;
	private String timg;

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setTimg(String timg) {
		this.timg = timg;
	}

}
