/*
 * Shows a map that starts over a fixed point, plots reported events as markers and lets the user
 * search places by keyword. Once the map has loaded, the visible screen corners are turned into
 * coordinates and sent to ReportDataService. Its answers arrive as local broadcasts at
 * CommonReceiver, which passes the events to initOverlayMarker. Search submissions go to a city
 * POI search, whose results replace the map contents with a MyPoiOverlay; tapping a POI runs a
 * detail search that ends in a toast. Location and address come from the shared CustomApplication
 * and are copied into preferences when the fragment is created.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.actionbarsherlock.widget.SearchView.OnQueryTextListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.BroadcastNotifier;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.ReportDataService;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Constants;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.ui.CustomApplication;

import roboguice.fragment.RoboSherlockFragment;

public class BMapFragment extends RoboSherlockFragment implements
		OnQueryTextListener, OnGetPoiSearchResultListener {

	public SharedPreferences preferences;
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	/**
	 * Holds only the most recently added marker; each pass of the loop in initOverlayMarker
	 * overwrites it.
	 */
	private Marker marker;
	protected Button requestLocButton;
	/**
	 * Drives the location button: NORMAL requests a fix, FOLLOWING switches to COMPASS, and
	 * COMPASS switches back to NORMAL.
	 */
	LocationMode mCurrentMode;
	private BitmapDescriptor mCurrentMarker;
	private MyLocationData locData = null;

	String mCurrentAddress = null;
	String mLastAddress = null;
	PoiSearch mSearch = null;

	boolean isRequest = false;
	boolean isFirstLoc = true;
	boolean isSearch = false;
	CustomApplication app;
	CommonReceiver commonReceiver;
	BroadcastNotifier mBroadcaster;

	private void initMapView() {
		mMapView.setLongClickable(true);
		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(14.0f);
		mBaiduMap.setMapStatus(u);
		mBaiduMap.setMyLocationEnabled(true);
	}

	/**
	 * Adds one marker per event with the mCurrentMarker icon, so onCreateView must have loaded
	 * that icon first. The z-index ties a marker to its event: the third event gets z-index 2, and
	 * tapping it opens ReportDetailActivity with events[2]'s id. Setting the listener replaces any
	 * earlier marker listener, including one set by a POI overlay.
	 */
	public void initOverlayMarker(final ReportEvent[] events) {
		for (int i = 0; i < events.length; i++) {
			double mLat = events[i].getLatitude();
			double mLng = events[i].getLongitude();
			LatLng llA = new LatLng(mLat, mLng);
			MarkerOptions ooA = new MarkerOptions().position(llA).icon(
					mCurrentMarker);
			marker = (Marker) (mBaiduMap.addOverlay(ooA));
			// the z-index holds the event's position in the array
			marker.setZIndex(i);
		}
		mBaiduMap.setOnMarkerClickListener(new OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				Intent intent = new Intent(getSherlockActivity(),
						ReportDetailActivity.class);
				// The id is joined with an empty string so the extra is passed as a String.
				intent.putExtra("eventId", events[marker.getZIndex()].getId()
						+ "");
				startActivity(intent);
				return false;
			}
		});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The cached location is read first; only when it is absent is the map SDK started and the
		// cache read again. If it is still null, the preferences are left untouched.
		app = CustomApplication.getInstance();
		locData = app.locationData;
		mCurrentAddress = app.addressText;
		if (null == locData) {
			app.initBaiduMap();
			app.startLocation();
			locData = app.locationData;
			mCurrentAddress = app.addressText;
		}

		if (null != locData) {
			shareLocData();
		}
		// The receiver registered here is dropped in onPause and rebuilt in onResume; a null field
		// means it is not registered.
		commonReceiver = new CommonReceiver();
		IntentFilter filter = new IntentFilter("mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		LocalBroadcastManager.getInstance(app).registerReceiver(
				commonReceiver, filter);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first removes items already placed by the hosting activity before this
		// fragment's own menu is inflated.
		menu.clear();
		inflater.inflate(R.menu.ioc_action_display_options, menu);

		final SearchView searchView = new SearchView(getSherlockActivity()
				.getSupportActionBar().getThemedContext());
		searchView.setQueryHint("请输入搜索地址");
		searchView.setOnQueryTextListener(BMapFragment.this);
		// The search view sits in a collapsible action item, shown as an icon until it is
		// expanded.
		menu.add("Search").setIcon(R.drawable.abs__ic_search)
				.setActionView(searchView)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
						| MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ioc_activity_bmap, container,
				false);

		// 初始化地图
		mMapView = (MapView) view.findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		initMapView();
		// The configuration takes whatever value mCurrentMode holds at this point.
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				mCurrentMode, true, null));
		mBaiduMap.setMyLocationData(locData);
		// The camera starts over Constants.SHANGHAI, not over the user's own location.
		MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(Constants.SHANGHAI);
	
		
		mBaiduMap.animateMapStatus(status);
		requestLocButton = (Button) view.findViewById(R.id.ioc_button1);
		// The marker icon is loaded here, before any event markers can arrive, since those come
		// only after the map-loaded callback, the service and a broadcast.
		mCurrentMarker = BitmapDescriptorFactory
				.fromResource(R.drawable.ioc_icon_marker_red);
		mCurrentMode = LocationMode.NORMAL;
		View.OnClickListener btnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (mCurrentMode) {
				case NORMAL:
					requestLocClick();
					break;
				case FOLLOWING:
					mCurrentMode = LocationMode.COMPASS;
					requestLocButton.setText("罗盘");
					break;
				case COMPASS:
					mCurrentMode = LocationMode.NORMAL;
					requestLocButton.setText("定位");
					break;
				default:
					break;
				}
			}
		};
		requestLocButton.setOnClickListener(btnClickListener);

		// 地点搜索
		mSearch = PoiSearch.newInstance();
		mSearch.setOnGetPoiSearchResultListener(this);

		// Fetching waits for the map to load so the projection in requestReportEvent maps screen
		// points to real coordinates.
		mBaiduMap.setOnMapLoadedCallback(new OnMapLoadedCallback() {

			@Override
			public void onMapLoaded() {
				requestReportEvent();
			}
		});
		return view;

	}

	@Override
	public void onDestroy() {
		// The field is null here when onPause has already unregistered the receiver.
		if (commonReceiver != null) {
			LocalBroadcastManager.getInstance(app).unregisterReceiver(
					commonReceiver);
			getSherlockActivity().unregisterReceiver(commonReceiver);
			commonReceiver = null;
		}
		mSearch.destroy();
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(getSherlockActivity(), "抱歉，未找到结果",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(
					getSherlockActivity(),
					result.getName()
							+ result.getAddress(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onGetPoiResult(PoiResult result) {

		// A null result or a not-found code shows a toast; any other error code leaves the map
		// unchanged.
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(getSherlockActivity(), "抱歉，未找到结果",
					Toast.LENGTH_LONG).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Clearing also removes the event markers, and the overlay takes over marker taps, so
			// later taps reach onPoiClick instead of opening report details.
			mBaiduMap.clear();
			PoiOverlay overlay = new MyPoiOverlay(mBaiduMap);
			mBaiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result);
			overlay.addToMap();
			overlay.zoomToSpan();
			return;
		}

	}

	@Override
	public void onPause() {
		// The receiver is dropped on pause and registered again in onResume.
		if (commonReceiver != null) {
			LocalBroadcastManager.getInstance(app).unregisterReceiver(
					commonReceiver);
			commonReceiver = null;
		}
		mMapView.onPause();

		super.onPause();
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// The search runs asynchronously; its answer arrives in onGetPoiResult. Page 0 requests
		// the first page of matches.
		getSherlockActivity().setSupportProgressBarIndeterminateVisibility(
				true);
		mSearch.searchInCity((new PoiCitySearchOption())
				.city("上海").keyword(query).pageNum(0));
		// The keyboard is hidden so the map is visible when the results appear.
		Utils.hideSoftInput(mMapView);
		// Returning true marks the submission as handled by this listener.
		return true;
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public void onResume() {
		if (commonReceiver == null) {
			commonReceiver = new CommonReceiver();
			IntentFilter filter = new IntentFilter("mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			LocalBroadcastManager.getInstance(app).registerReceiver(
					commonReceiver, filter);
		}
		mMapView.onResume();
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Location is restarted, but the camera pans at once to the fix currently stored in
	 * app.locationData, which is the last known one rather than the one just requested.
	 */
	public void requestLocClick() {
		isSearch = false;
		isRequest = true;
		app.startLocation();
		Toast.makeText(getSherlockActivity(), "正在定位……", Toast.LENGTH_SHORT).show();				
		MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(app.locationData.latitude, app.locationData.longitude));
		mBaiduMap.animateMapStatus(status);
		
	}

	public void requestReportEvent() {
		// The top-left pixel and the full display size give two opposite corners of the visible
		// area.
		Point point = new Point(0, 0);
		LatLng pos1 = mBaiduMap.getProjection().fromScreenLocation(point);
		DisplayMetrics metrics = new DisplayMetrics();
		getSherlockActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		Point point2 = new Point(metrics.widthPixels, metrics.heightPixels);
		LatLng pos2 = mBaiduMap.getProjection().fromScreenLocation(point2);
		// visible area corners in microdegrees
		int[] areaLoc = new int[] { (int) (pos1.latitude * 1e6),
				(int) (pos1.longitude * 1e6), (int) (pos2.latitude * 1e6),
				(int) (pos2.longitude * 1e6) };
		Intent intent = new Intent(getSherlockActivity(),
				ReportDataService.class);
		// The service receives the corners in the order lat1, lng1, lat2, lng2.
		intent.putExtra("REPORT_SERVICE_PARAM_DATA", areaLoc);
		getSherlockActivity().startService(intent);
	}

	/**
	 * Wipes the whole "locData" preferences file, then stores the address and the coordinates as
	 * strings, with needLoc set to false. Needs locData to be non-null and the fragment to be
	 * attached to an activity.
	 */
	protected void shareLocData() {
		preferences = getActivity().getSharedPreferences("locData", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.putString("mCurrentAddress", mCurrentAddress);
		editor.putString("latitude", locData.latitude + "");
		editor.putString("longitude", locData.longitude + "");
		editor.putBoolean("needLoc", false);
		editor.commit();
	}

	public class CommonReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra yields 0, which matches none of the status branches.
			int status = intent.getIntExtra(
					"mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION", 0);
			// 错误
			if (status == R.id.action_status_error) {
				Toast.makeText(getSherlockActivity(),
						R.string.msg_error_get_event, Toast.LENGTH_SHORT)
						.show();
				getSherlockActivity().setSupportProgressBarIndeterminateVisibility(
						false);

			} else if (status == R.id.action_request_report_successed) {
				getSherlockActivity().setSupportProgressBarIndeterminateVisibility(
						false);
				// Only the success status carries a bundle; without one, no markers are added.
				Bundle data = intent
						.getBundleExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.BUNDLE_DATA");
				if (data != null) {
					ReportEvent[] events = (ReportEvent[]) data
							.getParcelableArray("FETCH_DATA_RESULT");
					initOverlayMarker(events);
				}

				// This branch returns right away, unlike the others, which simply fall out of the
				// if chain.
				return;
			} else if (status == R.id.action_status_complete) {
				Toast.makeText(getSherlockActivity(),
						R.string.msg_send_task_success, Toast.LENGTH_SHORT)
						.show();
				getSherlockActivity().setSupportProgressBarIndeterminateVisibility(
						false);
			} else if (status == R.id.action_status_started) {
				getSherlockActivity().setSupportProgressBarIndeterminateVisibility(
						true);
			} else if (status == R.id.action_status_connecting) {

			} else if (status == R.id.action_status_writing) {

			}
		}
	}

	/**
	 * Turns a tap on a search result into a detail search, whose answer is shown by
	 * onGetPoiDetailResult.
	 */
	class MyPoiOverlay extends PoiOverlay {

		public MyPoiOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public boolean onPoiClick(int index) {
			super.onPoiClick(index);
			// The index refers to the full POI list of the result passed to setData.
			PoiInfo poi = getPoiResult().getAllPoi().get(index);
			mSearch.searchPoiDetail((new PoiDetailSearchOption())
					.poiUid(poi.uid));
			// Returning true marks the tap as consumed.
			return true;
		}
	}
}
