// Stand-in for the Baidu search SDK's driving route answer.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

	private final List<DrivingRouteLine> routeLines = new ArrayList<DrivingRouteLine>();

	DrivingRouteResult(ERRORNO error, DrivingRouteLine line) {
		super(error);
		if (line != null) {
			routeLines.add(line);
		}
	}

	public List<DrivingRouteLine> getRouteLines() {
		return routeLines;
	}
}
