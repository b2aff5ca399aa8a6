/*
 * Handles the three route-mode tabs: walking, bus and driving. Each click highlights the tapped
 * tab, resets the other two, and starts the matching search on activity.routeSearch from
 * userLocation to providerLocation. The search reports its outcome asynchronously through its
 * registered result listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.View;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;

import mobi.welvoria.apps.android.shsmy.phone.R;

/**
 * 路线模式，驾车、行走、路线切换
 */
final class RouteModeClickListener implements View.OnClickListener {

	final CSShowRouteActivity activity;
	
	RouteModeClickListener(CSShowRouteActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		//驾车、行走、路线切换
		int i = v.getId();
		// Both plan nodes are built before the id check, for every click.
		PlanNode src = PlanNode.withLocation(activity.userLocation);
		PlanNode dest = PlanNode.withLocation(activity.providerLocation);
		// setTabSelected takes the background as a colour resource id but the text colour as a
		// resolved colour value, hence the two pairs.
		int skinBgValue = R.color.color_tbar_bg_value;
		int whiteScore = R.color.color_white;
		int skinBellow=activity.getResources().getColor(R.color.color_tbar_bg_value);
		int whiteBellow=activity.getResources().getColor(R.color.color_white);
		// The selected tab gets a toolbar-colour background with white text; the others get a
		// white background with toolbar-colour text. Ids matching none of the three branches
		// change nothing.
		if(i == R.id.ll_walkingroute){
			activity.setTabSelected(activity.walkingRouteLayout, skinBgValue, activity.walkingRouteText, whiteBellow);
			activity.setTabSelected(activity.busLineLayout, whiteScore, activity.busLineText, skinBellow);
			activity.setTabSelected(activity.drivingRouteLayout, whiteScore, activity.drivingRouteText, skinBellow);
			activity.routeSearch.walkingSearch((new WalkingRoutePlanOption())
					.from(src).to(dest));
		}else if(i == R.id.ll_busline){
			activity.setTabSelected(activity.busLineLayout, skinBgValue, activity.busLineText, whiteBellow);
			activity.setTabSelected(activity.walkingRouteLayout, whiteScore, activity.walkingRouteText, skinBellow);
			activity.setTabSelected(activity.drivingRouteLayout, whiteScore, activity.drivingRouteText, skinBellow);
			// Transit planning needs a city, and this search always uses "上海市".
			activity.routeSearch.transitSearch((new TransitRoutePlanOption())
					.from(src).city("上海市").to(dest));
		}else if(i == R.id.ll_drivingroute){
			activity.setTabSelected(activity.drivingRouteLayout, skinBgValue, activity.drivingRouteText, whiteBellow);
			activity.setTabSelected(activity.busLineLayout, whiteScore, activity.busLineText, skinBellow);
			activity.setTabSelected(activity.walkingRouteLayout, whiteScore, activity.walkingRouteText, skinBellow);
			activity.routeSearch.drivingSearch((new DrivingRoutePlanOption())
					.from(src).to(dest));
		}
	}
	
}
