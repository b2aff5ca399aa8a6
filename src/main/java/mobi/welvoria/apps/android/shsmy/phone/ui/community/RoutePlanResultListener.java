/*
 * Receives route-planning results for driving, transit and walking, and all three handlers follow
 * the same steps. activity.overlayManager holds the overlay now on the map, so each new result can
 * remove the previous route before drawing its own.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.widget.Toast;

import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

final class RoutePlanResultListener implements OnGetRoutePlanResultListener{

	final CSShowRouteActivity activity;
	
	RoutePlanResultListener(CSShowRouteActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onGetDrivingRouteResult(DrivingRouteResult result) {
		
		//获取驾车线路规划
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		}
		if (result == null) {
			return;
		}
		// An ambiguous address returns before the old overlay is removed, so the previous route
		// stays drawn.
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		// For other errors the old route is removed and nothing replaces it, leaving the map
		// without a route.
		if (activity.overlayManager != null) {
			activity.overlayManager.removeFromMap();
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			DrivingRouteOverlay overlay = new DrivingRouteOverlay(activity.baiduMap);
			activity.overlayManager = overlay;
			// The new overlay becomes the map's marker click handler and the overlay that the next
			// result removes.
			activity.baiduMap.setOnMarkerClickListener(overlay);
			// Only the first route line is drawn. With an empty list the overlay is still
			// registered but draws nothing.
			if (result.getRouteLines().size() > 0) {
				overlay.setData(result.getRouteLines()
						.get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
			}
			return;
		}
		
	}

	@Override
	public final void onGetTransitRouteResult(TransitRouteResult result) {
		
		//获取公交线路规划
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		}
		if (result == null) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (activity.overlayManager != null) {
			activity.overlayManager.removeFromMap();
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			TransitRouteOverlay overlay = new TransitRouteOverlay(activity.baiduMap);
			activity.overlayManager = overlay;
			activity.baiduMap.setOnMarkerClickListener(overlay);
			if (result.getRouteLines().size() > 0) {
				overlay.setData(result.getRouteLines()
						.get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
			}
			return;
		}
	}

	@Override
	public final void onGetWalkingRouteResult(WalkingRouteResult result) {
		
		//获取步行线路规划
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		}
		if (result == null) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		// An error other than an ambiguous address clears the previous walking or other route
		// without drawing a new one.
		if (activity.overlayManager != null) {
			activity.overlayManager.removeFromMap();
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			WalkingRouteOverlay overlay = new WalkingRouteOverlay(activity.baiduMap);
			activity.overlayManager = overlay;
			activity.baiduMap.setOnMarkerClickListener(overlay);
			if (result.getRouteLines().size() > 0) {
				overlay.setData(result.getRouteLines()
						.get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
			}
			return;
		}
	}

}
