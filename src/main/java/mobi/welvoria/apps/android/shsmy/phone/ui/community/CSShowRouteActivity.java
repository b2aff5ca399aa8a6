/*
 * Draws routes between a provider and the user on a Baidu map. onCreate reads both positions from
 * the intent, centers the map on the user, and sets up a RoutePlanSearch with its result listener.
 * It then wires the walking, bus and driving tabs to one click listener and clicks the walking tab
 * programmatically so that its handler runs immediately. The lifecycle callbacks forward to the
 * map view, and the route search is released in onDestroy.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.route.RoutePlanSearch;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class CSShowRouteActivity extends BaseActivity {

	/** 返回按钮 */
	private ImageView backButton;

	/** MapView */
	private MapView mapView;

	/** LinearLayout */
	LinearLayout walkingRouteLayout;

	/** LinearLayout */
	LinearLayout busLineLayout;

	/** LinearLayout */
	LinearLayout drivingRouteLayout;

	/** TextView */
	TextView walkingRouteText;

	/** TextView */
	TextView busLineText;

	/** TextView */
	TextView drivingRouteText;

	/** 供应者的纬度 */
	private double providerLatitude;

	/** 供应者的经度 */
	private double providerLongitude;

	/** 用户纬度 */
	private double userLatitude;

	/** 用户经度 */
	private double userLongitude;

	/** LatLng */
	LatLng providerLocation;

	/** LatLng */
	LatLng userLocation;

	/** RoutePlanSearch */
	RoutePlanSearch routeSearch;

	/** BaiduMap */
	BaiduMap baiduMap;

	/** OverlayManager */
	OverlayManager overlayManager = null;

	/**
	 * Restyles one tab: the layout gets the given background and its label gets the given text
	 * color.
	 */
	protected static void setTabSelected(LinearLayout tab, int tabBgRes, TextView txtv, int txtColor) {
		tab.setBackgroundResource(tabBgRes);
		txtv.setTextColor(txtColor);
	}

	/**
	 * Both listeners are built with this activity during construction, before any view exists.
	 */
	private View.OnClickListener routeClickListener = new RouteModeClickListener(this);

	private View.OnClickListener backClickListener = new BackClickListener2(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_service_showroute);

		// 获取传递过来的参数
		if (getIntent() != null) {
			Intent intent = getIntent();
			// Missing extras default to 0.0, so an absent position becomes LatLng(0,0).
			providerLatitude = intent.getDoubleExtra("providerLatitude", 0);
			providerLongitude = intent.getDoubleExtra("providerLongitude", 0);

			userLatitude = intent.getDoubleExtra("latitude", 0);
			userLongitude = intent.getDoubleExtra("longitude", 0);
		}

		// 供应者地理位置
		providerLocation = new LatLng(providerLatitude, providerLongitude);
		// 用户地理位置
		userLocation = new LatLng(userLatitude, userLongitude);

		// 获得mapview
		mapView = (MapView) findViewById(R.id.mv_showroute);

		// 步行
		walkingRouteLayout = (LinearLayout) findViewById(R.id.ll_walkingroute);
		// 公车
		busLineLayout = (LinearLayout) findViewById(R.id.ll_busline);
		// 驾车
		drivingRouteLayout = (LinearLayout) findViewById(R.id.ll_drivingroute);

		// 步行
		walkingRouteText = (TextView) findViewById(R.id.txtv_walkingroute);
		// 公车
		busLineText = (TextView) findViewById(R.id.txtv_busline);
		// 驾车
		drivingRouteText = (TextView) findViewById(R.id.txtv_drivingroute);

		// 获得返回按钮
		this.backButton = (ImageView) findViewById(R.id.btn_view_back);

		// 获得baiduMap
		baiduMap = mapView.getMap();

		// 地图移动到用户位置
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(userLocation);
		// The map first animates to the user's position, not the provider's.
		baiduMap.animateMapStatus(update);

		// 注册返回按钮
		backButton.setOnClickListener(backClickListener);

		// The route search and its result listener are set up before the simulated walking-tab
		// click at the end of onCreate.
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener(CSShowRouteActivity.this));

		walkingRouteLayout.setOnClickListener(routeClickListener);
		busLineLayout.setOnClickListener(routeClickListener);
		drivingRouteLayout.setOnClickListener(routeClickListener);

		// performClick runs the registered route listener synchronously, as if the walking tab had
		// been tapped.
		walkingRouteLayout.performClick();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		// The route search is destroyed together with the map view.
		routeSearch.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Pause is forwarded to the map view before the base class.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Resume is forwarded to the map view before the base class.
		mapView.onResume();
		super.onResume();
	}

}
