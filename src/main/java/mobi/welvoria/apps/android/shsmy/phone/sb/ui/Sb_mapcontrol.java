/*
 * Shows one location on a Baidu map: the name and coordinates arrive as intent extras, the map is
 * zoomed to level 14, and the name is drawn as a text overlay at that point. A reverse-geocode
 * request is then made for the same point, with this activity as its listener. A successful result
 * clears the overlays, centres the map on the returned location, and places a marker and a popup
 * button with the name there. A missing or failed result only shows a toast and leaves the text
 * overlay in place. Lifecycle calls are passed on to the MapView, and the GeoCoder is released on
 * destroy.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class Sb_mapcontrol extends BaseActivity implements
		OnGetGeoCoderResultListener {

	private ImageView backView;


	// 百度MapAPI的接口
	private BaiduMap baiduMap;
	// 地图控件
	private MapView mapView = null;

	/** 显示部门名称的浮窗 **/
	private InfoWindow infoWindow;

	/**
	 * 地理编码检索
	 */

	GeoCoder geoCoder = null;

	/** 浮窗按钮 **/
	private Button popupButton = null;

	/** 部门名称 **/
	private String organName = null;


	/** 经纬度 **/
	private double longitude;
	private double latitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取传来部门名称
		organName = getIntent().getStringExtra("organname");

		/* 获取经纬度 */
		String lon = getIntent().getStringExtra("longitude");
		
		// Double.parseDouble turns text such as "121.47" into 121.47. A malformed extra throws
		// NumberFormatException, and a missing one throws NullPointerException, before the layout
		// is set.
		longitude = Double.parseDouble(lon);
		
		String lat = getIntent().getStringExtra("latitude");
		
		latitude = Double.parseDouble(lat);
		
		
		/* 定义经纬度对象，将经纬度传入 */
		LatLng point = new LatLng(latitude, longitude);
		

		setContentView(R.layout.sb_mapcontrol);

		mapView = (MapView) this.findViewById(R.id.bmapView);

		mapView.showZoomControls(false);
		// 获取地图控制器
		baiduMap = mapView.getMap();
		// 设置地图级别
		MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(14);
		baiduMap.animateMapStatus(zoom);

		// 反地理编码
		geoCoder = GeoCoder.newInstance();

		// 编码查询的方法
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));

		geoCoder.setOnGetGeoCodeResultListener(this);




		/* 浮窗按钮 */
		popupButton = new Button(this);
		/* 设置按钮背景 */
		popupButton.setBackgroundResource(R.drawable.sb_popup);

		// 浮窗中显示的文本
		popupButton.setText(organName);


		/* 把信息写到地图上 */
		TextOptions textprep = new TextOptions().fontColor(0xFFFF00FF)
				.fontSize(24).text(organName).position(point);

		// This text overlay shows the name right away, before geocoding answers. baiduMap.clear()
		// removes it only when a reverse-geocode result succeeds.
		baiduMap.addOverlay(textprep);
		
		
		backView = (ImageView) findViewById(R.id.map_back);

		backView.setOnClickListener(new MapCloseClickListener(this));
		

	}

	/**
	 * 当地图被销毁之后，需要使用GeoCode.destory()方法进行后续处理
	 */
	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		geoCoder.destroy();
		
		super.onDestroy();
		

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result and any error code are handled the same way: a toast is shown and the map
		// keeps the overlays added in onCreate.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			// 没有找到结果
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
		} else {
			// 清除原有覆盖物
			baiduMap.clear();

			// 在结果位置显示浮窗
			infoWindow = new InfoWindow(popupButton, result.getLocation(), -40);

			// The same popupButton built in onCreate becomes the window's content. The -40 is
			// passed as its vertical offset from the returned location.
			baiduMap.showInfoWindow(infoWindow);

			// 把我们选中的图标添加到地图上
			baiduMap.addOverlay(new MarkerOptions().position(
					result.getLocation()).icon(
					BitmapDescriptorFactory
							.fromResource(R.drawable.sb_icon_gcoding)));

			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
					.getLocation()));

		}
	}

	/**
	 * Only reverseGeoCode is requested, so forward-geocode results have nothing to do here.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	protected void onPause() {
		// The MapView is paused and resumed together with the activity, before the superclass
		// call.
		mapView.onPause();

		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();

		super.onResume();
	}

}
