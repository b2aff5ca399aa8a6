/*
 * Text reply record in which only content can be both set and read back; toUserName, fromUserName,
 * createTime and msgType are set-only here.
 */
package com.belvalin.wonserver.po.R2S.passive;

/**
 * A remote service's passive text reply ("text").
 */
public class R2SPassiveTextInfo {
	private String toUserName;
	private String fromUserName;
	private String createTime;
	private String msgType;
	/**
	 * Null until setContent is called; stored exactly as given, with no trimming or length check.
	 */
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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
