/*
 * Tests the event map under Robolectric: BMapActivity starts one report service, and once that has
 * run, each event in view is an overlay on the map. Clicking the marker at event 101's coordinates
 * opens ReportDetailActivity with that id, and button2 opens ReportActivity. The second test first
 * lets the list screen store canReport as false for a user without an ID card, then checks that
 * the map hides button2.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.apps.android.shsmy.phone.R;

/** The map of the events in view. */
@RunWith(RobolectricTestRunner.class)
public class IocMapTest {

	@After
	public void tearDown() {
		IocTesting.stop();
	}

	@Test
	public void eventsInViewBecomeMarkersThatOpenTheEvent() throws Exception {
		signIn("zhangsan01", "abc123");
		BMapActivity screen = open(BMapActivity.class, null);
		// the map, once loaded, asks the report service for the events in view
		assertEquals(1, IocTesting.runStartedServices());
		BaiduMap map = ((MapView) screen.findViewById(R.id.bmapView)).getMap();
		List<Marker> markers = new ArrayList<Marker>();
		// Every overlay is cast to Marker, so an overlay of any other type would fail the test
		// with ClassCastException.
		for (Overlay overlay : map.getOverlays()) {
			markers.add((Marker) overlay);
		}
		assertTrue(markers.size() >= 1);
		Marker near = null;
		for (Marker marker : markers) {
			// Compares coordinates to within 1e-6, because they are doubles. If several markers
			// match the last one wins; if none matches, near stays null.
			if (Math.abs(marker.getPosition().latitude - 31.2300) < 1e-6 && Math.abs(marker.getPosition().longitude - 121.4750) < 1e-6) {
				near = marker;
			}
		}
		// The marker at those coordinates must open event 101.
		map.performMarkerClick(near);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ReportDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("101", next.getStringExtra("eventId"));

		screen.findViewById(R.id.button2).performClick();
		assertEquals(ReportActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aUserWhoMayNotReportHasNoReportButton() throws Exception {
		// the report service knows no ID card of an account not verified by real name
		ChoseActivity list = IocTesting.chose(signIn("lisi02", "pass888"));
		// The map is opened only after the list screen has stored canReport, so it can read the
		// stored value.
		waitFor(() -> list.getSharedPreferences("canReport", 0).contains("canReport"));
		BMapActivity screen = open(BMapActivity.class, null);
		assertEquals(View.GONE, screen.findViewById(R.id.button2).getVisibility());
	}
}
