// Stand-in for the Baidu mobile statistics SDK (com.baidu.mobstat.StatService): nothing is sent
// anywhere; page visits and events are only counted in memory.
package com.baidu.mobstat;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class StatService {

	private static final Map<String, Integer> events = new HashMap<String, Integer>();
	private static String currentPage;

	/** A page (activity) comes to the front. */
	public static synchronized void onResume(Context context) {
		currentPage = context.getClass().getName();
	}

	/** The page leaves the front. */
	public static synchronized void onPause(Context context) {
		if (context.getClass().getName().equals(currentPage)) {
			currentPage = null;
		}
	}

	/** Counts an event under its id (the label is what the console would show beside it). */
	public static synchronized void onEvent(Context context, String eventId, String label, int acc) {
		Integer count = events.get(eventId);
		events.put(eventId, (count == null ? 0 : count) + acc);
	}

	public static synchronized String getCurrentPage() {
		return currentPage;
	}

	public static synchronized int getEventCount(String eventId) {
		Integer count = events.get(eventId);
		return count == null ? 0 : count;
	}
}
