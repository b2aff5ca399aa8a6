/*
 * Reply record holding a list of articles plus four addressing fields. Only the article list can
 * be read back; toUserName, fromUserName, createTime and msgType are set-only here.
 */
package com.belvalin.wonserver.po.R2S.passive;

import java.util.List;

/**
 * A remote service's passive picture-and-text reply ("news"): a list of articles.
 */
public class R2SPassiveMultiTextInfo {
	private String toUserName;
	private String fromUserName;
	private String createTime;
	private String msgType;
	/**
	 * Stored and returned as the very list reference passed in, with no copy; null until
	 * setArticles is called.
	 */
	private List<R2SPassiveMultiTextInfoItem> articles;

	public List<R2SPassiveMultiTextInfoItem> getArticles() {
		return articles;
	}

	public void setArticles(List<R2SPassiveMultiTextInfoItem> articles) {
		this.articles = articles;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

}
