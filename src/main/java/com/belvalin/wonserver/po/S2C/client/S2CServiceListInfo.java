/*
 * Reply holding one page of service records and its paging data, tagged with CODE_SERVICELIST;
 * both constructors leave msg null. main builds a one-element list and prints the Gson JSON to
 * show the wire shape.
 */
package com.belvalin.wonserver.po.S2C.client;

import com.google.gson.Gson;
import com.belvalin.wonserver.po.DB.DBServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class S2CServiceListInfo extends S2CBaseInfo {
	private List<DBServiceInfo> services;

	/**
	 * Paging details are set as strings: page number, page size and total page count.
	 */
	private S2CPageInfoItem pageInfo;

	public S2CServiceListInfo() {
		this.code = CODE_SERVICELIST;
	}

	public S2CServiceListInfo(List<DBServiceInfo> services, S2CPageInfoItem pageInfo) {
		this.code = CODE_SERVICELIST;
		this.services = services;
		this.pageInfo = pageInfo;
	}

	public static void main(String args[]) {
		DBServiceInfo service = new DBServiceInfo();
		service.setAppId("这里是appid");
		// createTime is the current epoch time in milliseconds turned into a string, so it
		// serializes as quoted text rather than a number.
		service.setCreateTime(String.valueOf(System.currentTimeMillis()));
		service.setExt1("这里是扩展1");
		service.setExt2("这里是扩展2");
		service.setExt3("这里是扩展3");
		service.setExt4("这里是扩展4");
		service.setExt5("这里是扩展5");
		service.setId(1);
		service.setSecurityId("这里是secrityId");
		service.setSimg("这里是服务图标url");
		service.setSname("这里是服务名");
		service.setSurl("这里是服务的url入口地址");
		service.setToken("这里是注册服务的时remote提供的token");
		// setdId takes a string while setId takes a number, so "2" and 1 appear in the JSON as a
		// quoted string and a bare number.
		service.setdId("2");
		List<DBServiceInfo> services = new ArrayList<DBServiceInfo>();
		services.add(service);
		S2CPageInfoItem item = new S2CPageInfoItem();
		item.setPageNo("这里是当前页数，从0开始");
		item.setPageSize("这里是当前分页每页信息条数");
		item.setPageTotalCount("这里是总页数");
		S2CServiceListInfo info = new S2CServiceListInfo(services, item);
		System.out.println(new Gson().toJson(info));
	}

	public S2CPageInfoItem getPageInfo() {
		return pageInfo;
	}

	public List<DBServiceInfo> getServices() {
		return services;
	}

	public void setPageInfo(S2CPageInfoItem pageInfo) {
		this.pageInfo = pageInfo;
	}

	public void setServices(List<DBServiceInfo> services) {
		this.services = services;
	}

}
