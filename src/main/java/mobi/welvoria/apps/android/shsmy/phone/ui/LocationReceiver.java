/*
 * Baidu location callback that caches the latest fix on CustomApplication: the address string, and
 * a MyLocationData built from radius, latitude and longitude with direction fixed at 100.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

final class LocationReceiver implements BDLocationListener
{
	final CustomApplication application;

	private LocationReceiver(CustomApplication application)
	{
		this.application = application;
	}

	/**
	 * The byte parameter is unused; it only selects this package-visible constructor over the
	 * private one.
	 */
	LocationReceiver(CustomApplication application, byte ignored)
	{
		this(application);
	}

	public final void onReceiveLocation(BDLocation location)
	{
		// A null location is dropped, leaving the previously cached values in place.
		if (location != null)
		{
			this.application.addressText = location.getAddrStr();
			this.application.locationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100.0F).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
		}
	}
}
