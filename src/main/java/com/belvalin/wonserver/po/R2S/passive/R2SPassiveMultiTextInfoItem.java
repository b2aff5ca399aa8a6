/*
 * Plain record of one article: title, description, picture url and link url, each with a matching
 * getter and setter. Nothing is checked, so null passes through unchanged.
 */
package com.belvalin.wonserver.po.R2S.passive;

/**
 * One article of a picture-and-text reply.
 */
public class R2SPassiveMultiTextInfoItem {
	private String title;
	private String description;
	private String picUrl;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
