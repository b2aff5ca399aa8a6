/*
 * Holds the list of sub-buttons; placed inside S2CMenu, it yields the nested JSON shown below.
 */
package com.belvalin.wonserver.po.S2C.client;

import java.util.List;

public class S2CMenuButton {
	
	/**
	 * 序列化后为 {"menu":{"button":[{...},{...},{...}]}}
	 */
	private List<S2CMenuSubButton> button;
	
	public List<S2CMenuSubButton> getButton() {
		return button;
	}

	public void setButton(List<S2CMenuSubButton> button) {
		this.button = button;
	}

}
