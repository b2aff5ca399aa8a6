/*
 * List of service types with its own code and msg. It stands apart from S2CBaseInfo, so neither
 * those code constants nor the 406 default apply. It implements Serializable, so for Java
 * serialization the list elements must be serializable too.
 */
package com.belvalin.wonserver.po.S2C.client;

import com.google.gson.Gson;
import com.belvalin.wonserver.po.DB.CommonServiceTypeInfo;
import mobi.welvoria.adapter.android.shsmy.config.AppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类型返回信息
 */
public class S2CServiceTypeInfo implements Serializable {
	private List<CommonServiceTypeInfo> types;

	private String code;

	private String msg;

	public S2CServiceTypeInfo() {
	}

	public S2CServiceTypeInfo(List<CommonServiceTypeInfo> types, String code, String msg) {
		this.types = types;
		this.code = code;
		this.msg = msg;
	}

	public static void main(String[] args) {
		S2CServiceTypeInfo info = new S2CServiceTypeInfo();
		// "200" is written as a literal; it matches S2CBaseInfo.CODE_SUCCESS, but nothing links
		// the two.
		info.setCode("200");
		info.setMsg("success");
		ArrayList<CommonServiceTypeInfo> types = new ArrayList<CommonServiceTypeInfo>();
		CommonServiceTypeInfo t1 = new CommonServiceTypeInfo();
		t1.setTname("云平台");
		t1.setDes("云平台公共服务");
		t1.setTid("all");
		// The image URL is the configured server address with "/logo.jpg" appended. t2 gets no
		// timg, so under Gson's default null handling that key is absent from its JSON.
		t1.setTimg(AppConfig.serverAddress + "/logo.jpg");
		CommonServiceTypeInfo t2 = new CommonServiceTypeInfo();
		t2.setTname("八爪");
		t2.setDes("八爪服务");
		t2.setTid("all");
		types.add(t1);
		types.add(t2);
		info.setTypes(types);
		System.out.println(new Gson().toJson(info));
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public List<CommonServiceTypeInfo> getTypes() {
		return types;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTypes(List<CommonServiceTypeInfo> types) {
		this.types = types;
	}

}
