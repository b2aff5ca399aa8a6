// Stand-in for the Baidu map SDK's text overlay options.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {

	private String text;
	private LatLng position;
	private int fontColor = 0xFF000000;
	private int fontSize = 12;

	public TextOptions text(String text) {
		this.text = text;
		return this;
	}

	public TextOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public TextOptions fontColor(int color) {
		this.fontColor = color;
		return this;
	}

	public TextOptions fontSize(int size) {
		this.fontSize = size;
		return this;
	}

	@Override
	Overlay createOverlay() {
		Text t = new Text();
		t.text = text;
		t.position = position;
		t.fontColor = fontColor;
		t.fontSize = fontSize;
		return t;
	}
}
