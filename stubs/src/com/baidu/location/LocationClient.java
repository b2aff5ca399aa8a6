// Stand-in for the Baidu location SDK's client. The device has no position here: start() hands
// each registered listener the fix given by the system properties "shsmy.lat", "shsmy.lng" and
// "shsmy.address" (a point in the city centre by default).
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public LocationClientOption getLocOption() {
		return option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public int requestLocation() {
		BDLocation location = new BDLocation(
				Double.parseDouble(System.getProperty("shsmy.lat", "31.2304")),
				Double.parseDouble(System.getProperty("shsmy.lng", "121.4737")), 30f,
				option != null && option.needAddress ? System.getProperty("shsmy.address", "People's Square") : null);
		// Listeners run at once, on the caller's thread; the SDK calls back later, asynchronously.
		for (BDLocationListener l : listeners) {
			l.onReceiveLocation(location);
		}
		return 0;
	}
}
