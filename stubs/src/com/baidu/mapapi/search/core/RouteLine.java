// Stand-in for the Baidu search SDK's route line: here only its start and end.
package com.baidu.mapapi.search.core;

public class RouteLine {

	private final RouteNode starting;
	private final RouteNode terminal;

	public RouteLine(RouteNode starting, RouteNode terminal) {
		this.starting = starting;
		this.terminal = terminal;
	}

	public RouteNode getStarting() {
		return starting;
	}

	public RouteNode getTerminal() {
		return terminal;
	}
}
