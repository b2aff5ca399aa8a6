package com.belvalin.wonserver.po.S2R.event;

/**
 * Menu button types: "click" sends the button's key to the service, "view" opens its url.
 */
public class S2RMenuEvent {
	/**
	 * Lower case: an equals comparison with "CLICK" would not match.
	 */
	public static final String EVENT_CLICK = "click";

	public static final String EVENT_VIEW = "view";
}
