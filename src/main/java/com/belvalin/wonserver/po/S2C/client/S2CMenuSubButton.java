package com.belvalin.wonserver.po.S2C.client;

import java.util.List;

/**
 * One menu button: a "click" button carries a key, a "view" button a url; a button with
 * sub_button opens a submenu.
 */
public class S2CMenuSubButton {
	private String type;
	private String name;
	private String key;
	private String url;
	/**
	 * With no setters, these fields are filled only by reflection; sub_button is null unless
	 * filled, so check it before walking a submenu.
	 */
	private List<S2CMenuSubButton> sub_button;

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getKey() {
		return key;
	}

	public String getUrl() {
		return url;
	}

	public List<S2CMenuSubButton> getSub_button() {
		return sub_button;
	}

}
