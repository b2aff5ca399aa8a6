// Stand-in for the Baidu search SDK's walking route line.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

public class WalkingRouteLine extends RouteLine {

	WalkingRouteLine(RouteNode starting, RouteNode terminal) {
		super(starting, terminal);
	}
}
