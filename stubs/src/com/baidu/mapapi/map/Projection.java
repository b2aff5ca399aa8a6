// Stand-in for the Baidu map SDK's projection: turns a point on the map view into a position,
// from the map's centre and zoom (256 pixels span the world at zoom 0, doubling per level).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	public LatLng fromScreenLocation(Point point) {
		MapStatus status = map.getMapStatus();
		double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, status.zoom));
		double dx = point.x - map.viewWidth() / 2.0;
		double dy = point.y - map.viewHeight() / 2.0;
		// Flat scale; the SDK projects with Mercator.
		return new LatLng(status.target.latitude - dy * degreesPerPixel, status.target.longitude + dx * degreesPerPixel);
	}
}
