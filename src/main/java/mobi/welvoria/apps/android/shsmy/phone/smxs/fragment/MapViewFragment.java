/*
 * Fragment holding a Baidu map zoomed to level 14. When the application has a location fix, the
 * map is centred on it and the my-location marker is shown. The location is read once, when the
 * view is created, and the MapView follows the fragment's pause, resume and destroy callbacks.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.CustomApplication;

/**
 * The map mode of the event screen: a map centred on the user's current location.
 */
public class MapViewFragment extends Fragment {
	private MapView mapView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.smxs_fragment_mapview, container, false);
		mapView = (MapView) view.findViewById(R.id.bmapView);
		BaiduMap map = mapView.getMap();
		map.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
		MyLocationData locationData = CustomApplication.getInstance().locationData;
		// Without a fix the map keeps its default centre and the location layer stays off.
		if (locationData != null) {
			map.setMyLocationEnabled(true);
			map.setMyLocationData(locationData);
			map.setMapStatus(MapStatusUpdateFactory.newLatLng(
					new LatLng(locationData.latitude, locationData.longitude)));
		}
		return view;
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// The view may never have been created, so mapView can still be null here.
		if (mapView != null) {
			mapView.onDestroy();
		}
		super.onDestroy();
	}
}
