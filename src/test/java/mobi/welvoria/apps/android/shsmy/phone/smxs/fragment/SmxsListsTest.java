package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;
import mobi.welvoria.apps.android.shsmy.phone.smxs.ui.SMXSActivity;
import mobi.welvoria.apps.android.shsmy.phone.smxs.ui.SMXS_ReportDetailActivity;

/** The tabs of the mobile event list: latest (the start tab), around the user, and the user's own. */
@RunWith(RobolectricTestRunner.class)
public class SmxsListsTest {

	@Before
	public void setUp() throws Exception {
		IocTesting.start();
	}

	@After
	public void tearDown() {
		IocTesting.stop();
	}

	private static List<Long> ids(List<Task2> items) {
		List<Long> ids = new ArrayList<Long>();
		for (Task2 task : items) {
			ids.add(task.getTaskId());
		}
		return ids;
	}

	@Test
	public void latestTabListsNewestFirstAndOpensAnEvent() throws Exception {
		SMXSActivity screen = open(SMXSActivity.class, null);
		LastedViewFragment latest = (LastedViewFragment) screen.getSupportFragmentManager().findFragmentByTag("lastedViewFragment");
		waitFor(() -> latest.items.size() > 0);
		assertEquals("[202, 201, 203]", ids(latest.items).toString());
		View row = latest.adapter.getView(0, null, latest.listView);
		assertEquals("li", ((TextView) row.findViewById(R.id.txtv_username)).getText().toString());
		assertEquals("南京东路占道设摊", ((TextView) row.findViewById(R.id.txtv_detail)).getText().toString());
		row.performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SMXS_ReportDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("202", next.getStringExtra("eventId"));
	}

	@Test
	public void mineAndAroundTabsListTheirEvents() throws Exception {
		SMXSActivity screen = open(SMXSActivity.class, null);
		screen.findViewById(R.id.ll_myview).performClick();
		waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("myViewFragment") != null);
		MyViewFragment mine = (MyViewFragment) screen.getSupportFragmentManager().findFragmentByTag("myViewFragment");
		waitFor(() -> mine.items.size() > 0);
		assertEquals("[201]", ids(mine.items).toString());

		screen.findViewById(R.id.ll_aroudview).performClick();
		waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("aroudViewFragment") != null);
		AroudViewFragment around = (AroudViewFragment) screen.getSupportFragmentManager().findFragmentByTag("aroudViewFragment");
		waitFor(() -> around.items.size() > 0);
		assertEquals("[202, 201]", ids(around.items).toString());
	}
}
