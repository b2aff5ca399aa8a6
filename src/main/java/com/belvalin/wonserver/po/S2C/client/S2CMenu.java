/*
 * Wraps one S2CMenuButton so it serializes under the "menu" key.
 */
package com.belvalin.wonserver.po.S2C.client;

public class S2CMenu {

	private S2CMenuButton menu;

	public S2CMenuButton getMenu() {
		return menu;
	}

	public void setMenu(S2CMenuButton menu) {
		this.menu = menu;
	}

}
