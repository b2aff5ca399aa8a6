/*
 * Shows a Baidu map centred on the application's last location fix and covers it with markers for
 * report events, plus a keyword place search. onCreate copies the fix from the application object,
 * sets up the map, buttons and a local broadcast receiver, and waits for the map to load before
 * calling requestReportEvent. That method sends the visible geographic bounds to
 * ReportDataService, whose status broadcasts reach CommonReceiver; on success it hands the event
 * array to initOverlayMarker, and tapping a marker opens that event's detail screen. A submitted
 * search query runs a city search whose results replace everything drawn on the map.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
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
import com.baidu.mapapi.map.OverlayOptions;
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

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.BroadcastNotifier;
import mobi.welvoria.apps.android.shsmy.phone.ioc.service.ReportDataService;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;
import mobi.welvoria.apps.android.shsmy.phone.ui.CustomApplication;

import roboguice.activity.RoboSherlockFragmentActivity;

/**
 * This shows how to place a marker on a map.
 */
public class BMapActivity extends RoboSherlockFragmentActivity implements
		OnQueryTextListener, OnGetPoiSearchResultListener {

	/**
	 * Overlay for place search results; tapping a result starts a detail search, whose answer
	 * arrives in onGetPoiDetailResult through the listener set in onCreate.
	 */
	class MyPoiOverlay extends PoiOverlay {
		final BMapActivity	activity;

		public MyPoiOverlay(BMapActivity activity, BaiduMap map) {
			super(map);
			this.activity = activity;
		}

		@Override
		public boolean onPoiClick(int index) {
			super.onPoiClick(index);
			// The index is the tapped entry's position in the overlay's result list, so the uid
			// belongs to that entry.
			PoiInfo poi = getPoiResult().getAllPoi().get(index);
			mSearch.searchPoiDetail((new PoiDetailSearchOption())
					.poiUid(poi.uid));
			return true;
		}
	}

	/**
	 * Turns service status broadcasts into UI changes by reading an int resource id from the
	 * ACTION extra. An intent without the extra reads as 0. The progress spinner is shown on the
	 * started status and hidden on the error, success and complete statuses.
	 */
	public class CommonReceiver extends BroadcastReceiver {
		final BMapActivity	activity;

		CommonReceiver(BMapActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// 获取Action标记
			int action = intent.getIntExtra(
					"mobi.welvoria.apps.android.shsmy.phone.ioc.client.ACTION",
					0);

			// 更新界面
			if (action == R.id.action_status_error) {
				Toast.makeText(activity, R.string.msg_error_get_event,
						Toast.LENGTH_SHORT).show();
				setSupportProgressBarIndeterminateVisibility(false);
			} else
				if (action == R.id.action_request_report_successed) {
					setSupportProgressBarIndeterminateVisibility(false);

					// If the success broadcast has no bundle, the spinner is still hidden but no
					// markers are added.
					Bundle res = intent
							.getBundleExtra("mobi.welvoria.apps.android.shsmy.phone.ioc.client.BUNDLE_DATA");
					if (res != null) {
						ReportEvent[] events = (ReportEvent[]) res
								.getParcelableArray("FETCH_DATA_RESULT");
						activity.initOverlayMarker(events);
					}
				} else
					if (action == R.id.action_status_complete) {
						Toast.makeText(activity,
								R.string.msg_send_task_success,
								Toast.LENGTH_SHORT).show();
						setSupportProgressBarIndeterminateVisibility(false);
					} else
						if (action == R.id.get_user_info_failed) {
							// Hides the report button, as a false canReport preference does in
							// onCreate.
							commandButton.setVisibility(View.GONE);
						} else if (action == R.id.action_status_started) {
							setSupportProgressBarIndeterminateVisibility(true);
						} else if (action == R.id.action_status_writing) {
						} else if (action == R.id.action_status_connecting) {
						}
		}

	}

	// 定位相关
	LocationMode								mCurrentMode;
	private BitmapDescriptor					mCurrentMarker;
	MyLocationData								locData					= null;
	String										mCurrentAddress			= null;
	String										mLastAddress			= null;
	// 搜索相关
	PoiSearch									mSearch					= null;
	boolean										isRequest				= false;				// 是否手动触发请求定位
	boolean										isFirstLoc				= true;				// 是否首次定位
	boolean										isSearch				= false;				// 是否搜索
	protected Button							commandButton, requestLocButton;
	private com.baidu.mapapi.map.BaiduMap		mBaiduMap;
	private MapView								mMapView;
	private ActionBar							actionBar;
	private Marker								marker;
	/**
	 * Read from the private canReport preferences file in onCreate, defaulting to true when the
	 * key is absent.
	 */
	private boolean								mCanReport				= false;
	CustomApplication							app;

	/** 当前用户信息 */
	private UserInfo							user;

	BroadcastNotifier							mBroadcaster;

	/**
	 * 广播
	 */
	CommonReceiver								commonReceiver;

	/**
	 * 首选项
	 */
	public SharedPreferences					preferences;

	/**
	 * Needs mMapView and mBaiduMap assigned first; it sets zoom level 14 and turns on the
	 * my-location layer that onCreate then configures.
	 */
	private void initMapView() {
		mMapView.setLongClickable(true);
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
		mBaiduMap.setMapStatus(msu);
		mBaiduMap.setMyLocationEnabled(true);
	}

	/**
	 * Adds one marker per event and uses the array index as the marker's z-index, so the click
	 * listener can find the event again. With three events the markers get z-index 0, 1 and 2, and
	 * tapping the one with z-index 1 opens the details of events[1]. An empty array adds no
	 * markers but still installs the listener.
	 */
	public void initOverlayMarker(final ReportEvent[] events) {
		for (int i = 0; i < events.length; i++) {
			double lat = events[i].getLatitude();
			double lng = events[i].getLongitude();
			LatLng locationPoint = new LatLng(lat, lng);
			OverlayOptions ooA = new MarkerOptions().position(locationPoint)
					.icon(mCurrentMarker);
			// Only the most recently added marker stays referenced in this field.
			marker = (Marker) (mBaiduMap.addOverlay(ooA));
			// 以序号作为层级，点击时据此找回对应事件
			marker.setZIndex(i);
		}

		// Each call replaces the map's marker listener with one bound to this call's array, and
		// onGetPoiResult later swaps it for the search overlay.
		mBaiduMap.setOnMarkerClickListener(new OnMarkerClickListener() {

			public boolean onMarkerClick(Marker marker) {
				Intent intent = new Intent(BMapActivity.this,
						ReportDetailActivity.class);
				// The detail screen gets the event id as a string, built by concatenating it onto
				// an empty string.
				intent.putExtra("eventId", "" + events[marker.getZIndex()].getId());
				startActivity(intent);
				return false;
			}
		});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// A window feature has to be requested before content is set. Without this request the
		// setSupportProgressBarIndeterminateVisibility calls in the receiver and in search would
		// show nothing.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		super.onCreate(savedInstanceState);

		// 获取定位等系统数据
		app = CustomApplication.getInstance();
		locData = app.locationData;
		mCurrentAddress = app.addressText;

		// If the application has no fix yet, location is started here. The data is read back at
		// once, so locData may still be null after this, and shareLocData and the map centering
		// below are skipped in that case.
		if (locData == null) {
			app.initBaiduMap();
			app.startLocation();
			locData = app.locationData;
			mCurrentAddress = app.addressText;
		}

		if (locData != null) {
			// Saves the fix to the locData preferences file; this also points the preferences
			// field at that file until it is reassigned below.
			shareLocData();
		}

		// The layout must be set before the findViewById calls that follow it.
		setContentView(R.layout.ioc_activity_bmap);

		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();

		initMapView();
		if (locData != null) {
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(
					locData.latitude, locData.longitude));
			mBaiduMap.animateMapStatus(u);
		}

		// 开启定位图层
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				mCurrentMode, true, null));

		if (locData != null) {
			mBaiduMap.setMyLocationData(locData);
		}

		UserSession.getInstance();
		// This user is read later by the list menu item for its username and token.
		user = UserSession.loadUserInfo();

		// 注册广播接收器
		commonReceiver = new CommonReceiver(this);
		IntentFilter mStatusIntentFilter = new IntentFilter(
				"mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
		mStatusIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		mCurrentMarker = BitmapDescriptorFactory
				.fromResource(R.drawable.ioc_icon_marker_red);
		requestLocButton = (Button) findViewById(R.id.ioc_button1);
		commandButton = (Button) findViewById(R.id.button2);
		// Registered with the local broadcast manager of the application context. onPause
		// unregisters it and clears the field, and onResume registers a new receiver when the
		// field is null.
		LocalBroadcastManager.getInstance(app).registerReceiver(commonReceiver,
				mStatusIntentFilter);

		// This replaces the locData file that shareLocData may have stored in this field, so from
		// here on the field refers to the canReport file.
		preferences = getSharedPreferences("canReport", Context.MODE_PRIVATE);
		mCanReport = preferences.getBoolean("canReport", true);

		mCurrentMode = LocationMode.NORMAL;
		actionBar = getSupportActionBar();
		// 初始化图标
		mCurrentMarker = BitmapDescriptorFactory
				.fromResource(R.drawable.ioc_icon_marker_red);
		// 显示返回箭头并隐藏应用图标。
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);

		// In NORMAL mode a tap requests a location fix without changing the mode. In FOLLOWING
		// mode a tap switches to COMPASS, and in COMPASS mode a tap switches back to NORMAL,
		// updating the button label each time.
		requestLocButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				switch (mCurrentMode) {
					case NORMAL :
						requestLocClick();
						break;
					case FOLLOWING :
						mCurrentMode = LocationMode.COMPASS;
						requestLocButton.setText("罗盘");
						break;
					case COMPASS :
						mCurrentMode = LocationMode.NORMAL;
						requestLocButton.setText("定位");
						break;
				}
			}
		});

		commandButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(BMapActivity.this,
						ReportActivity.class);
				startActivity(intent);
			}
		});

		if (!mCanReport) {
			commandButton.setVisibility(View.GONE);
		}

		// 初始化搜索模块，注册事件监听
		mSearch = PoiSearch.newInstance();
		mSearch.setOnGetPoiSearchResultListener(this);

		// Event loading waits for the map to load, so requestReportEvent converts screen corners
		// using the loaded map's projection.
		mBaiduMap.setOnMapLoadedCallback(new OnMapLoadedCallback() {

			public void onMapLoaded() {
				requestReportEvent();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.clear();
		getSupportMenuInflater().inflate(R.menu.ioc_action_map_view, menu);

		SearchView searchView = new SearchView(getSupportActionBar()
				.getThemedContext());
		searchView.setQueryHint(getString(R.string.hint_text_search));
		searchView.setOnQueryTextListener(this);
		MenuItem searchItem = menu.add("Search").setIcon(R.drawable.abs__ic_search)
				.setActionView(searchView);
		// The search view collapses to an icon until tapped and sits in the action bar only when
		// there is room.
		searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
				| MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		return true;
	}

	@Override
	protected void onDestroy() {
		// 注销广播接
		if (null != commonReceiver) {
			LocalBroadcastManager.getInstance(app).unregisterReceiver(
					commonReceiver);
			unregisterReceiver(commonReceiver);
			commonReceiver = null;
		}
		// Releases the search module and the map view before the framework teardown.
		mSearch.destroy();
		mMapView.onDestroy();
		super.onDestroy();
	}

	public void onGetPoiDetailResult(PoiDetailResult result) {
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		} else {
			// Name and address are joined with no separator between them.
			Toast.makeText(this, result.getName() + result.getAddress(),
					Toast.LENGTH_SHORT).show();
		}
	}

	public void onGetPoiResult(PoiResult result) {
		// A null result or a not-found result gives a long toast. Other error codes apart from
		// NO_ERROR fall through and do nothing.
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Clearing removes the event markers as well, and the overlay then takes over marker
			// clicks from the event listener.
			mBaiduMap.clear();
			PoiOverlay overlay = new MyPoiOverlay(this, mBaiduMap);
			mBaiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result);
			overlay.addToMap();
			overlay.zoomToSpan();

			return;
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
		} else if (itemId == R.id.menu_action_main_list) {
			Intent intent = new Intent(BMapActivity.this, ChoseActivity.class);
			// With CLEAR_TOP, if ChoseActivity is already in the task, the activities above it are
			// finished instead of stacking a new copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("username", user.getUsername());
			// The app token is looked up under the key "276".
			intent.putExtra("token", user.getAppToken("276"));
			startActivity(intent);
		} else {
			return super.onOptionsItemSelected(item);
		}
		// Home and list selections return false after acting; every other item goes to the
		// superclass.
		return false;
	}

	@Override
	protected void onPause() {
		// 注销广播接
		if (null != commonReceiver) {
			// Broadcasts sent while the activity is paused are missed, because the receiver is
			// re-registered only in onResume.
			LocalBroadcastManager.getInstance(app).unregisterReceiver(
					commonReceiver);
			commonReceiver = null;
		}

		mMapView.onPause();
		super.onPause();
	}

	public boolean onQueryTextChange(String newText) {
		return false;
	}

	public boolean onQueryTextSubmit(String query) {
		// Whitespace-only input, for example "  ", trims to empty, so it shows the hint toast and
		// no search is run.
		if ("".equals(query.trim())) {
			Toast.makeText(this, R.string.hint_text_search, Toast.LENGTH_SHORT)
					.show();
			return false;
		} else {
			setSupportProgressBarIndeterminateVisibility(true);
			// The city is fixed, and only the first page of results (page 0) is requested.
			mSearch.searchInCity((new PoiCitySearchOption()).city("上海")
					.keyword(query).pageNum(0));

			// 隐藏软键盘
			Utils.hideSoftInput(mMapView);
		}
		return true;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// A null field means onPause unregistered the receiver, so a new one is registered here
		// with the same filter used in onCreate.
		if (null == commonReceiver) {
			commonReceiver = new CommonReceiver(this);
			IntentFilter mStatusIntentFilter = new IntentFilter(
					"mobi.welvoria.apps.android.shsmy.phone.ioc.BROADCAST");
			mStatusIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
			LocalBroadcastManager.getInstance(app).registerReceiver(
					commonReceiver, mStatusIntentFilter);
		}
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 手动触发一次定位请求
	 */
	public void requestLocClick() {
		// Both flags are set here but are not read anywhere in this class.
		isSearch = false;
		isRequest = true;
		app.startLocation();

		Toast.makeText(this, "正在定位……", Toast.LENGTH_SHORT).show();
		// The map is centred on whatever app.locationData holds right after startLocation returns.
		MapStatusUpdate u = MapStatusUpdateFactory
				.newLatLng(new LatLng(app.locationData.latitude,
						app.locationData.longitude));
		mBaiduMap.animateMapStatus(u);
	}

	public void requestReportEvent() {
		// The map bounds come from the screen's top-left corner (0,0) and the full display size in
		// pixels, not from the map view's own size.
		Point ptLeftTop = new Point(0, 0);
		LatLng geoLeftTop = mBaiduMap.getProjection().fromScreenLocation(
				ptLeftTop);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Point ptRightBottom = new Point(dm.widthPixels, dm.heightPixels);
		LatLng geoRightBottom = mBaiduMap.getProjection()
				.fromScreenLocation(ptRightBottom);
		// Each coordinate is scaled to millionths of a degree and truncated to an int, in the
		// order top-left latitude, top-left longitude, bottom-right latitude, bottom-right
		// longitude. For example, a latitude of 31.5 becomes 31500000 and a longitude of 121.25
		// becomes 121250000.
		int[] data = new int[]{(int) (geoLeftTop.latitude * 1e6),
				(int) (geoLeftTop.longitude * 1e6),
				(int) (geoRightBottom.latitude * 1e6),
				(int) (geoRightBottom.longitude * 1e6)};

		// 设置Intent
		Intent queryIntent = new Intent(this, ReportDataService.class);
		queryIntent.putExtra("REPORT_SERVICE_PARAM_DATA", data);
		// Results come back as local broadcasts that CommonReceiver handles.
		startService(queryIntent);
	}

	/**
	 * Callers invoke this only when locData is non-null, because its coordinates are read
	 * directly.
	 */
	protected void shareLocData() {
		// 保存数据，供从后台恢复时用
		preferences = getSharedPreferences("locData", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// Clearing first leaves only the four keys written below in the file. Latitude and
		// longitude are stored as decimal strings, and needLoc is set to false.
		editor.clear();
		editor.putString("mCurrentAddress", mCurrentAddress);
		editor.putString("latitude", "" + locData.latitude);
		editor.putString("longitude", "" + locData.longitude);
		editor.putBoolean("needLoc", false);
		// commit writes the file synchronously before returning.
		editor.commit();
	}
}
