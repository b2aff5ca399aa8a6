// Stand-in for the Baidu map SDK's sample overlay of a point-of-interest search: one marker per point.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay extends OverlayManager {

	private PoiResult mPoiResult;
	private final List<PoiInfo> shown = new ArrayList<PoiInfo>();

	public PoiOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(PoiResult poiResult) {
		mPoiResult = poiResult;
	}

	public PoiResult getPoiResult() {
		return mPoiResult;
	}

	@Override
	public final List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		shown.clear();
		if (mPoiResult == null) {
			return options;
		}
		// Marks every located point here, while the SDK's sample overlay stops at ten numbered
		// markers.
		for (PoiInfo poi : mPoiResult.getAllPoi()) {
			if (poi.location != null) {
				options.add(new MarkerOptions().position(poi.location));
				shown.add(poi);
			}
		}
		return options;
	}

	/** Called with the index in getAllPoi() of the point whose marker was tapped. */
	public boolean onPoiClick(int index) {
		return false;
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		int i = mOverlayList.indexOf(marker);
		if (i < 0) {
			return false;
		}
		return onPoiClick(mPoiResult.getAllPoi().indexOf(shown.get(i)));
	}
}
