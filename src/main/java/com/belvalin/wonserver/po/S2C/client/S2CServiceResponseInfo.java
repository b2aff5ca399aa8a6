/*
 * Reply a service sends back to a client, tagged with CODE_SERVICERESPONSE. It holds the service
 * id and two message forms: a multi-article news message and a single text message. Either form
 * can be set alone; Gson leaves null fields out of its JSON by default, so an unset one does not
 * appear. main fills both and prints the JSON to show the full shape.
 */
package com.belvalin.wonserver.po.S2C.client;

import com.google.gson.Gson;
import com.belvalin.wonserver.po.R2S.passive.R2SPassiveMultiTextInfo;
import com.belvalin.wonserver.po.R2S.passive.R2SPassiveMultiTextInfoItem;
import com.belvalin.wonserver.po.R2S.passive.R2SPassiveTextInfo;

import java.util.ArrayList;
import java.util.List;

public class S2CServiceResponseInfo extends S2CBaseInfo {
	/**
	 * 服务传递给客户端的数据
	 */
	private String serviceId;

	/**
	 * Holds the article list; main adds one article, so its JSON array has a single element.
	 */
	private R2SPassiveMultiTextInfo passiveMultiText;

	private R2SPassiveTextInfo passiveSingleText;

	public S2CServiceResponseInfo() {
		this.code = CODE_SERVICERESPONSE;
	}

	/**
	 * Sets code itself instead of calling the base constructor, so msg stays null.
	 */
	public S2CServiceResponseInfo(String serviceId, R2SPassiveMultiTextInfo passiveMultiText, R2SPassiveTextInfo passiveSingleText) {
		this.code = CODE_SERVICERESPONSE;
		this.serviceId = serviceId;
		this.passiveMultiText = passiveMultiText;
		this.passiveSingleText = passiveSingleText;
	}

	public R2SPassiveMultiTextInfo getPassiveMultiText() {
		return passiveMultiText;
	}

	public R2SPassiveTextInfo getPassiveSingleText() {
		return passiveSingleText;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setPassiveMultiText(R2SPassiveMultiTextInfo passiveMultiText) {
		this.passiveMultiText = passiveMultiText;
	}

	public void setPassiveSingleText(R2SPassiveTextInfo passiveSingleText) {
		this.passiveSingleText = passiveSingleText;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public static void main(String args[]) {
		S2CServiceResponseInfo info = new S2CServiceResponseInfo();
		info.setServiceId("这是服务id");
		R2SPassiveMultiTextInfo multiText = new R2SPassiveMultiTextInfo();
		multiText.setCreateTime("系统时间");
		multiText.setFromUserName("远端服务id");
		// msgType pairs with the payload: "news" for the multi-article form, and "text" below for
		// the single one.
		multiText.setMsgType("news");
		multiText.setToUserName("客户端用户id");
		List<R2SPassiveMultiTextInfoItem> items = new ArrayList<R2SPassiveMultiTextInfoItem>();
		R2SPassiveMultiTextInfoItem item = new R2SPassiveMultiTextInfoItem();
		item.setDescription("图文信息的描述");
		item.setPicUrl("图文信息的图像url");
		item.setTitle("图文信息的title");
		item.setUrl("点击图文信跳转至的url");
		items.add(item);
		multiText.setArticles(items);
		info.setPassiveMultiText(multiText);
		R2SPassiveTextInfo singleText = new R2SPassiveTextInfo();
		singleText.setContent("文本消息的内容");
		singleText.setCreateTime("系统时间");
		singleText.setFromUserName("远端服务id");
		singleText.setMsgType("text");
		singleText.setToUserName("客户端用户id");
		info.setPassiveSingleText(singleText);
		System.out.println(new Gson().toJson(info));
	}
}
