// Stand-in for the Baidu search SDK's route planner. There is no road data here: a route is the
// straight line from the start to the end the request names (not found when either has no
// position), answered on the main thread once the caller's turn is over.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {

	private OnGetRoutePlanResultListener listener;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		final WalkingRouteResult result = found(option.from, option.to)
				? new WalkingRouteResult(SearchResult.ERRORNO.NO_ERROR, new WalkingRouteLine(node(option.from), node(option.to)))
				: new WalkingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
		post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetWalkingRouteResult(result);
				}
			}
		});
		return true;
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		final TransitRouteResult result = found(option.from, option.to)
				? new TransitRouteResult(SearchResult.ERRORNO.NO_ERROR, new TransitRouteLine(node(option.from), node(option.to)))
				: new TransitRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
		post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetTransitRouteResult(result);
				}
			}
		});
		return true;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		final DrivingRouteResult result = found(option.from, option.to)
				? new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, new DrivingRouteLine(node(option.from), node(option.to)))
				: new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
		post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetDrivingRouteResult(result);
				}
			}
		});
		return true;
	}

	private static boolean found(PlanNode from, PlanNode to) {
		return from != null && to != null && from.getLocation() != null && to.getLocation() != null;
	}

	private static RouteNode node(PlanNode p) {
		return new RouteNode(p.getLocation());
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
