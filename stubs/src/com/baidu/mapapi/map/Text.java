// Stand-in for the Baidu map SDK's text overlay: a label written on the map at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Text extends Overlay {

	String text;
	LatLng position;
	int fontColor;
	int fontSize;

	public String getText() {
		return text;
	}

	public LatLng getPosition() {
		return position;
	}
}
