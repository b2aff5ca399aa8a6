/*
 * Drives the service-provider list, detail and route screens under Robolectric against the stub
 * backend, after CommunityTesting.start has cleared the list's static selection and signed in a
 * seeded account. Each test opens a screen with CommunityTesting.open, which builds the activity
 * and idles the main looper for 50 ms, then works on the activity's fields and views directly. The
 * helpers read back what the tests assert on: cards gives the names on the flipper's cards, and
 * centre gives the Baidu map's target. query wraps a list action with the loading mask so that a
 * wait cannot pass before the answer arrives. A tap that starts another screen is only recorded by
 * the shadow, so the tests take that intent, open the screen themselves and pass results back with
 * receiveResult.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.open;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.settle;
import static mobi.welvoria.apps.android.shsmy.phone.ui.community.CommunityTesting.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_mycollection_det;
import mobi.welvoria.apps.android.shsmy.phone.utils.HttpUpDownUtil2;

/** The service providers on the map and in the list, their filters, a provider's detail and the route to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CommunityTesting.RealViewAnimator.class, CommunityTesting.RealViewFlipper.class})
public class CommunityProvidersTest {

	// The list's first query answers asynchronously and hides lockLayout when it does, so waiting
	// for GONE guarantees the cards and map overlays are filled before any assertion reads them.
	private static CSProviderListActivity openList(Intent intent) throws Exception {
		CSProviderListActivity list = open(CSProviderListActivity.class, intent);
		waitFor(() -> list.lockLayout.getVisibility() == View.GONE);
		return list;
	}

	// Reads the name text of every flipper child in child order. For example, two cards give "[A,
	// B]". The assertions therefore also check the order of the cards, not just which names are
	// present.
	private static List<String> cards(CSProviderListActivity list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.viewFlipper.getChildCount(); i++) {
			names.add(((TextView) list.viewFlipper.getChildAt(i).findViewById(R.id.txtvName4ItemCSProviderList)).getText().toString());
		}
		return names;
	}

	// Assumes the view under id is a MapView. Any other view type makes the cast throw a
	// ClassCastException.
	private static BaiduMap map(Activity activity, int id) {
		return ((MapView) activity.findViewById(id)).getMap();
	}

	// Joins the map target's latitude and longitude with a comma, using Java's double-to-string
	// conversion, so trailing zeros drop. For example, 31.165 and 121.420 give "31.165,121.42".
	private static String centre(Activity activity, int id) {
		return map(activity, id).getMapStatus().target.latitude + "," + map(activity, id).getMapStatus().target.longitude;
	}

	/** Runs a list query and waits for its answer to be shown (the answer takes the loading mask away). */
	private static void query(CSProviderListActivity list, Runnable action) throws Exception {
		// The mask is normally already GONE from the previous answer. Without setting it back to
		// VISIBLE here, the wait below would succeed at once, before the new query had run.
		list.lockLayout.setVisibility(View.VISIBLE);
		action.run();
		waitFor(() -> list.lockLayout.getVisibility() == View.GONE);
	}

	@Test
	public void showsTheCommunitysProvidersOnTheMapAndInTheList() throws Exception {
		start("eshimin0003", "wang789");
		CSProviderListActivity list = openList(null);
		assertEquals("社区服务查询", list.titleText.getText().toString());
		assertEquals("[康健家政服务社, 康健社区卫生服务中心]", cards(list).toString());
		// The map is expected to hold as many overlays as there are provider cards.
		assertEquals(2, map(list, R.id.mv_csproviderlist).getOverlays().size());
		assertEquals("31.162,121.418", centre(list, R.id.mv_csproviderlist));
		assertEquals("地址 : 桂林路50号", ((TextView) list.viewFlipper.getChildAt(0).findViewById(R.id.txtvAddress4ItemCSProviderList)).getText().toString());

		// Switches from the map to the list view. The list becomes visible, the map container
		// hides and the button's label changes.
		list.showListButton.performClick();
		assertEquals(View.VISIBLE, list.pullToRefreshList.getVisibility());
		assertEquals(View.GONE, list.containerLayout.getVisibility());
		assertEquals("地图", list.showListButton.getText().toString());
		assertEquals(2, list.providerAdapter.getCount());
	}

	@Test
	public void filtersByRegionAndType() throws Exception {
		start("eshimin0003", "wang789");
		CSProviderListActivity list = openList(null);

		// near me, within 500 m: only the provider around the corner, and the map moves to it
		list.regionQueryLayout.performClick();
		// The region pop-up sets its adapters after the click has been handled, so the count is
		// read only once an adapter exists.
		waitFor(() -> list.leftList.getAdapter() != null);
		assertEquals(4, list.leftList.getAdapter().getCount());
		assertEquals("500米", ((TextView) list.rightList.getAdapter().getView(0, null, list.rightList).findViewById(R.id.text1)).getText().toString());
		// Picks the first distance on the right-hand list. The region label takes that text, and
		// the next query narrows the cards to the one nearby provider.
		list.rightList.performItemClick(null, 0, 0);
		assertEquals("500米", list.regionQueryText.getText().toString());
		// This query is not wrapped in query(), so the test waits on the card names themselves
		// instead of on the mask.
		waitFor(() -> cards(list).equals(List.of("人民广场家政")));
		assertEquals("31.232,121.475", centre(list, R.id.mv_csproviderlist));

		// a whole county
		list.regionQueryLayout.performClick();
		// The left list still has its adapter from the first opening, so a non-null check alone
		// could pass at once. Also requiring four entries makes the test wait for the repopulated
		// list.
		waitFor(() -> list.leftList.getAdapter() != null && list.leftList.getAdapter().getCount() == 4);
		// Position 3 on the left selects a county. The right list then offers that county's
		// entries, and position 0 is its whole-county entry, as the label asserted below shows.
		list.leftList.performItemClick(null, 3, 3);
		query(list, () -> list.rightList.performItemClick(null, 0, 0));
		assertEquals("长宁区全部", list.regionQueryText.getText().toString());
		assertEquals("[华阳家政]", cards(list).toString());

		// the type list: a type the county lacks finds nothing, another finds its provider
		list.aroundQueryLayout.performClick();
		waitFor(() -> list.distanceList.getAdapter() != null);
		assertEquals(View.VISIBLE, list.distanceListLayout.getVisibility());
		// pendingItems holds the type names with the "all" entry at position 0. Clicking position
		// 2 therefore picks the third name and position 1 the second.
		assertEquals("[全部, 家政服务, 养老服务, 医疗卫生]", list.pendingItems.toString());
		// The county has no provider of this type. The empty-result layout shows and a "no
		// results" toast appears.
		query(list, () -> list.distanceList.performItemClick(null, 2, 2));
		assertEquals(View.VISIBLE, list.searchDefaultLayout.getVisibility());
		assertEquals("没有查询到结果!", ShadowToast.getTextOfLatestToast());
		// A type the county does offer puts the map container back, and the title changes to the
		// chosen type's name.
		query(list, () -> list.distanceList.performItemClick(null, 1, 1));
		assertEquals("家政服务", list.titleText.getText().toString());
		assertEquals(View.VISIBLE, list.containerLayout.getVisibility());
		assertEquals("[华阳家政]", cards(list).toString());
	}

	@Test
	public void searchesTheWholeCityByKeyword() throws Exception {
		start("eshimin0003", "wang789");
		// A keyword extra makes the list search city-wide. The region label shows the city-wide
		// text, and providers outside the signed-in community appear too.
		CSProviderListActivity list = openList(new Intent().putExtra("keyword", "家政"));
		assertEquals("全市", list.regionQueryText.getText().toString());
		assertEquals("[人民广场家政, 康健家政服务社, 华阳家政]", cards(list).toString());
	}

	@Test
	public void opensTheDetailBooksAndComesBackToTheProvider() throws Exception {
		start("eshimin0003", "wang789");
		CSProviderListActivity list = openList(null);
		// Switches to the list view so that pullToRefreshList items can be clicked.
		list.showListButton.performClick();

		// a provider that takes bookings
		list.pullToRefreshList.performItemClick(null, 1, 1);
		// The list starts the detail screen for a result. Robolectric only records that intent, so
		// the test opens the screen itself and later returns the result by hand.
		Intent toDetail = shadowOf(list).getNextStartedActivityForResult().intent;
		CSProviderDetailActivity detail = open(CSProviderDetailActivity.class, toDetail);
		assertEquals("康健家政服务社", ((TextView) detail.findViewById(R.id.txtvTitle4CServiceProviderDetail)).getText().toString());
		String url = shadowOf((WebView) detail.findViewById(R.id.webvDetails4CServiceProviderDetail)).getLastLoadedUrl();
		// Only the tail of the loaded URL is compared, meaning the provider's path and the
		// signed-in username. The server address in front of it is left out.
		assertTrue(url, url.endsWith("/live/commercial/SP003?username=eshimin0003"));
		// Fetches the same URL from the stub server to check that the page it serves names the
		// provider.
		assertTrue(HttpUpDownUtil2.getString(url, null).contains("康健家政服务社"));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btnPreOrder).getVisibility());
		// Waits until the detail's provider data has arrived before tapping book, since the
		// booking extras asserted below carry that provider's county, region and time slots.
		waitFor(() -> detail.provider != null);
		detail.findViewById(R.id.btnPreOrder).performClick();
		Intent booking = shadowOf(detail).getNextStartedActivity();
		assertEquals(Sb_mycollection_det.class.getName(), booking.getComponent().getClassName());
		assertEquals("OTHER_SERVICE", booking.getStringExtra("servicetype"));
		assertEquals("徐汇区", booking.getStringExtra("county"));
		assertEquals("310104", booking.getStringExtra("organregion"));
		// assertArrayEquals also checks the order of the two time slots.
		assertArrayEquals(new String[] {"TIME_09_00_TO_09_30", "TIME_14_00_TO_14_30"}, booking.getStringArrayExtra("preordertime"));

		// one that does not: its address leads to the route, and back on the list the map shows it
		list.pullToRefreshList.performItemClick(null, 2, 2);
		Intent toOther = shadowOf(list).getNextStartedActivityForResult().intent;
		CSProviderDetailActivity other = open(CSProviderDetailActivity.class, toOther);
		assertEquals(View.GONE, other.findViewById(R.id.btnPreOrder).getVisibility());
		// Tapping the address starts the route screen, passing the provider's coordinates and the
		// user's own coordinates as extras.
		other.findViewById(R.id.txtv_address).performClick();
		Intent route = shadowOf(other).getNextStartedActivity();
		assertEquals(CSShowRouteActivity.class.getName(), route.getComponent().getClassName());
		assertEquals(31.165, route.getDoubleExtra("providerLatitude", 0), 1e-9);
		assertEquals(31.2304, route.getDoubleExtra("latitude", 0), 1e-9);
		other.findViewById(R.id.btn_view_back).performClick();
		// The detail screen answers back with result code 200. Feeding that result to the list,
		// under the intent the list started, makes the list centre its map on this provider:
		// 31.165, 121.42.
		assertEquals(200, shadowOf(other).getResultCode());
		shadowOf(list).receiveResult(toOther, 200, shadowOf(other).getResultIntent());
		assertEquals("31.165,121.42", centre(list, R.id.mv_csproviderlist));
	}

	@Test
	public void drawsTheRouteForEachMode() throws Exception {
		start("lisi02", "pass888");
		// Opens the route screen directly with both coordinate pairs. The walking overlay is the
		// one drawn first.
		CSShowRouteActivity route = open(CSShowRouteActivity.class, new Intent().putExtra("providerLatitude", 31.165)
				.putExtra("providerLongitude", 121.42).putExtra("latitude", 31.2304).putExtra("longitude", 121.4737));
		assertTrue(route.overlayManager instanceof WalkingRouteOverlay);
		int drawn = route.baiduMap.getOverlays().size();
		assertTrue(drawn > 0);
		route.busLineLayout.performClick();
		// settle lets the route search for the new mode answer and redraw before the overlay type
		// is checked.
		settle();
		assertTrue(route.overlayManager instanceof TransitRouteOverlay);
		route.drivingRouteLayout.performClick();
		settle();
		assertTrue(route.overlayManager instanceof DrivingRouteOverlay);
		// After two mode switches the overlay count equals the first drawing's count. This shows
		// that each mode replaces the previous route's overlays instead of adding to them.
		assertEquals(drawn, route.baiduMap.getOverlays().size());
		route.findViewById(R.id.btn_view_back).performClick();
		// The back button finishes the route screen with RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(route).getResultCode());
		assertTrue(route.isFinishing());
	}
}
