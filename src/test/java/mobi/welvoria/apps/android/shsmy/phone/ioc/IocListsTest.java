/*
 * Tests the three pager tabs of ChoseActivity, and reporting, against the stub server.
 * IocTesting.chose opens the list for a signed-in user, and tab() finds each page's fragment by
 * the tag FragmentPagerAdapter gives it: position 0 is the around tab, 1 latest and 2 mine. Lists
 * load asynchronously, so tests wait for the adapters before reading them. The "canReport"
 * preference records whether the user may report and drives the visibility of the report button.
 * Tests that need a failing server point AppConfig.serverAddress at a closed port and restore it
 * in finally.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.chose;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.open;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.adapter.TaskListAdapter;
import mobi.welvoria.apps.android.shsmy.phone.ui.CustomApplication;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;

/** The three tabs of the event list: around the user, latest, and the user's own. */
@RunWith(RobolectricTestRunner.class)
public class IocListsTest {

	@After
	public void tearDown() {
		IocTesting.stop();
	}

	/** The fragment the view pager shows at a tab. */
	private static <T> T tab(ChoseActivity activity, int position, Class<T> type) {
		// The tag is FragmentPagerAdapter's "android:switcher:<pager id>:<position>". It exists
		// only once the pager has built that page; otherwise lookup gives null, and Class.cast
		// passes that null through.
		return type.cast(activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position));
	}

	/**
	 * Event ids in adapter order.
	 */
	private static List<Long> ids(TaskListAdapter adapter) {
		List<Long> ids = new ArrayList<Long>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ids.add(adapter.getItem(i).getId());
		}
		return ids;
	}

	@Test
	public void latestTabListsNewestFirstAndOpensAnEvent() throws Exception {
		ChoseActivity activity = chose(signIn("zhangsan01", "abc123"));
		LatestFragment latest = tab(activity, 1, LatestFragment.class);
		waitFor(() -> latest.listAdapter != null && ids(latest.listAdapter).contains(101L));
		List<Long> ids = ids(latest.listAdapter);
		// Expects 103, then 102, then 101; the failure message shows the whole list.
		assertTrue(ids.toString(), ids.indexOf(103L) < ids.indexOf(102L) && ids.indexOf(102L) < ids.indexOf(101L));
		ListView list = latest.listView.getRefreshableView();
		// Builds the row directly from the adapter at 102's data index, not from the list's own
		// child views.
		View row = latest.listAdapter.getView(ids.indexOf(102L), null, list);
		assertEquals("南京东路占道设摊", ((TextView) row.findViewById(R.id.tasktext1)).getText().toString());
		assertEquals("南京东路", ((TextView) row.findViewById(R.id.tasktext3)).getText().toString());

		// the pull-to-refresh header is row 0
		list.performItemClick(null, ids.indexOf(102L) + 1, 0);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ReportDetailActivity.class.getName(), next.getComponent().getClassName());
		// The event id reaches the detail screen as a string extra.
		assertEquals("102", next.getStringExtra("eventId"));
	}

	@Test
	public void pullingToRefreshTheLatestTabWhileTheServerIsUnreachableClosesTheSpinner() throws Exception {
		ChoseActivity activity = chose(signIn("zhangsan01", "abc123"));
		LatestFragment latest = tab(activity, 1, LatestFragment.class);
		waitFor(() -> latest.listAdapter != null);

		String address = AppConfig.serverAddress;
		int port;
		// Binding port 0 gets a free port from the OS. The socket closes when the try block ends,
		// leaving nothing listening there, so requests to that port are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		AppConfig.serverAddress = "http://127.0.0.1:" + port;
		try {
			// Clears earlier toasts so the wait below sees only what this refresh produces.
			ShadowToast.reset();
			// pull the list down from its top and let go
			int[] ys = {10, 60, 80, 600};
			// Event times 0 to 3; the first event is a down and the rest are moves, with y rising
			// from 10 to 600, which drags the list downward. The up at time 4 releases it.
			for (int i = 0; i < ys.length; i++) {
				latest.listView.dispatchTouchEvent(MotionEvent.obtain(0, i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
			}
			latest.listView.dispatchTouchEvent(MotionEvent.obtain(0, ys.length, MotionEvent.ACTION_UP, 100, 600, 0));
			// The list reports refreshing right after release, before the failed load comes back.
			assertTrue(latest.listView.isRefreshing());
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(activity.getString(R.string.msg_error_get_event), ShadowToast.getTextOfLatestToast());
			// The failed load must also end the refreshing state, not only show the toast.
			assertFalse(latest.listView.isRefreshing());
		} finally {
			AppConfig.serverAddress = address;
		}
	}

	@Test
	public void roundTabListsAndStoresOnlyTheEventsNearTheUser() throws Exception {
		ChoseActivity activity = chose(signIn("zhangsan01", "abc123"));
		MessageFragment round = tab(activity, 0, MessageFragment.class);
		waitFor(() -> round.listAdapter != null);
		List<Long> ids = ids(round.listAdapter);
		assertTrue(ids.toString(), ids.contains(101L) && ids.contains(102L));
		assertFalse(ids.toString(), ids.contains(103L));
		// Nearby events are also stored through reportDao; 103 is neither listed nor stored.
		assertNotNull(round.reportDao.queryForId(101L));
		assertNull(round.reportDao.queryForId(103L));
	}

	@Test
	public void roundTabFarFromAnyEventShowsThePlaceholderAndTappingItOpensNothing() throws Exception {
		UserInfo user = signIn("zhangsan01", "abc123");
		// Replaces the app's location before the list opens, so the around tab judges nearness
		// from this point.
		CustomApplication.getInstance().locationData = new MyLocationData.Builder().latitude(39.9042).longitude(116.4074).build();
		ChoseActivity activity = chose(user);
		MessageFragment round = tab(activity, 0, MessageFragment.class);
		tapPlaceholder(activity, round.listView.getRefreshableView());
	}

	@Test
	public void mineTabOfAUserWithoutReportsShowsThePlaceholderAndTappingItOpensNothing() throws Exception {
		ChoseActivity activity = chose(signIn("zhaoliu04", "zhao456"));
		MineMessageFragment mine = tab(activity, 2, MineMessageFragment.class);
		tapPlaceholder(activity, mine.listView.getRefreshableView());
	}

	/** Waits for the one-row no-events placeholder, taps it and finds that nothing opens. */
	private static void tapPlaceholder(ChoseActivity activity, ListView list) throws Exception {
		// The placeholder comes as a SimpleAdapter wrapped in HeaderViewListAdapter, while events
		// use TaskListAdapter. Position 1 is the first row after the header.
		waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter
				&& ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof SimpleAdapter);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(activity.getString(R.string.fragment_text), ((TextView) row.findViewById(R.id.textview_fragment2)).getText().toString());

		list.performItemClick(row, 1, 0);
		// Tapping the placeholder starts no screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void aSignedInUserReportsFromTheCitizenVoiceTabUnderTheirIdCardAndFindsItInMine() throws Exception {
		signIn("zhaoliu04", "zhao456");
		MainActivity main = open(MainActivity.class, null);
		// The submit item appears only after the action button is clicked, hence the wait.
		main.findViewById(R.id.imgAction).performClick();
		waitFor(() -> main.findViewById(R.id.img_action_submit) != null);
		main.findViewById(R.id.img_action_submit).performClick();
		// This intent is kept so the list can be opened a second time later.
		Intent toList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ChoseActivity first = open(ChoseActivity.class, toList);
		SharedPreferences canReport = first.getSharedPreferences("canReport", Context.MODE_PRIVATE);
		// The report-permission check writes canReport asynchronously.
		waitFor(() -> canReport.contains("canReport"));
		assertTrue(canReport.getBoolean("canReport", false));
		assertEquals(View.VISIBLE, first.findViewById(R.id.btn_main_action).getVisibility());

		first.findViewById(R.id.btn_main_action).performClick();
		ReportActivity report = open(ReportActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		((EditText) report.findViewById(R.id.activity_edit_report_detail)).setText("福州路井盖缺失");
		report.findViewById(R.id.btn_report_now).performClick();
		// Runs the service that sends the report.
		IocTesting.runStartedServices();

		// the passport id stored on the first visit picks the user's own events
		MineMessageFragment mine = tab(open(ChoseActivity.class, toList), 2, MineMessageFragment.class);
		waitFor(() -> mine.listAdapter != null && mine.listAdapter.getCount() > 0);
		assertEquals(1, mine.listAdapter.getCount());
		assertEquals("福州路井盖缺失", mine.listAdapter.getItem(0).getDetail());
		// Reads the task back from the server to check which user and ID card it was sent under.
		JsonObject task = JsonParser.parseString(server("/ops/task/" + mine.listAdapter.getItem(0).getId())).getAsJsonObject();
		assertEquals("zhaoliu04", task.get("userName").getAsString());
		assertEquals("310101199001010020", task.get("passportid").getAsString());
	}

	@Test
	public void userWithoutIdCardMayNotReportAndAnUnreachableServerShowsTheError() throws Exception {
		ChoseActivity activity = chose(signIn("lisi02", "pass888"));
		// For this user the report button ends up hidden, the flag is stored false and the toast
		// names the check's failure.
		waitFor(() -> activity.findViewById(R.id.btn_main_action).getVisibility() == View.GONE);
		assertFalse(activity.getSharedPreferences("canReport", Context.MODE_PRIVATE).getBoolean("canReport", true));
		assertEquals(activity.getString(R.string.msg_error_check_username), ShadowToast.getTextOfLatestToast());

		String address = AppConfig.serverAddress;
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		AppConfig.serverAddress = "http://127.0.0.1:" + port;
		try {
			ShadowToast.reset();
			LatestFragment latest = tab(activity, 1, LatestFragment.class);
			// Starts the reload directly, without a pull gesture.
			latest.refreshView();
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(activity.getString(R.string.msg_error_get_event), ShadowToast.getTextOfLatestToast());
		} finally {
			AppConfig.serverAddress = address;
		}
	}
}
