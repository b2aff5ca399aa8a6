/*
 * Tests SMXSActivity's event lists and report form under Robolectric by reading each list
 * fragment's items, adapter and listView fields. There is no shared setUp: each test signs in its
 * own account. zhangsan01 is used for the list checks and zhaoliu04 for the report, so the new
 * report is the only event in that user's own list. A tab's fragment only appears after its click,
 * so each tab check waits first for the fragment under its tag, then for its items. tearDown stops
 * what IocTesting started.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.po.BlockInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting;
import mobi.welvoria.apps.android.shsmy.phone.smxs.crypto.AesSigner;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;
import mobi.welvoria.apps.android.shsmy.phone.smxs.ui.SMXSActivity;
import mobi.welvoria.apps.android.shsmy.phone.smxs.ui.SMXS_ReportActivity;
import mobi.welvoria.apps.android.shsmy.phone.smxs.ui.SMXS_ReportDetailActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;

/** The tabs of the mobile event list: latest (the start tab), around the user, and the user's own; a new report. */
@RunWith(RobolectricTestRunner.class)
public class SmxsListsTest {

	@After
	public void tearDown() {
		IocTesting.stop();
	}

	/**
	 * Task ids in list order, so toString gives a text like "[202, 201, 203]" that pins the order
	 * as well as the contents.
	 */
	private static List<Long> ids(List<Task2> items) {
		List<Long> ids = new ArrayList<Long>();
		for (Task2 task : items) {
			ids.add(task.getTaskId());
		}
		return ids;
	}

	/** The portal block's button whose block shows the title, under the view; or null. */
	private static View block(View view, String title) {
		// Searches depth first, a view before its children, for the first view whose BlockInfo tag
		// has the title. It returns null while the grid has not loaded, which lets waitFor poll
		// it.
		if (view.getTag() instanceof BlockInfo && title.equals(((BlockInfo) view.getTag()).getTitle())) {
			return view;
		}
		// The instanceof test in the loop condition gives a plain view zero iterations instead of
		// a failing cast.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = block(((ViewGroup) view).getChildAt(i), title);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void latestTabListsNewestFirstAndOpensAnEvent() throws Exception {
		signIn("zhangsan01", "abc123");
		SMXSActivity screen = open(SMXSActivity.class, null);
		LastedViewFragment latest = (LastedViewFragment) screen.getSupportFragmentManager().findFragmentByTag("lastedViewFragment");
		waitFor(() -> latest.items.size() > 0);
		// The expected ids are not in ascending order, so this pins the list's own ordering.
		assertEquals("[202, 201, 203]", ids(latest.items).toString());
		View row = latest.adapter.getView(0, null, latest.listView);
		assertEquals("eshimin0003", ((TextView) row.findViewById(R.id.txtv_username)).getText().toString());
		assertEquals("南京东路占道设摊", ((TextView) row.findViewById(R.id.txtv_detail)).getText().toString());
		row.performClick();
		// The click is read back from the application's started-activity queue, and the event id
		// arrives as a String extra.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SMXS_ReportDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("202", next.getStringExtra("eventId"));
	}

	@Test
	public void mineAndAroundTabsListTheirEvents() throws Exception {
		signIn("zhangsan01", "abc123");
		SMXSActivity screen = open(SMXSActivity.class, null);
		screen.findViewById(R.id.ll_myview).performClick();
		waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("myViewFragment") != null);
		MyViewFragment mine = (MyViewFragment) screen.getSupportFragmentManager().findFragmentByTag("myViewFragment");
		waitFor(() -> mine.items.size() > 0);
		// zhangsan01's own list holds only event 201, while the around tab lists 202 and 201.
		assertEquals("[201]", ids(mine.items).toString());

		screen.findViewById(R.id.ll_aroudview).performClick();
		waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("aroudViewFragment") != null);
		AroudViewFragment around = (AroudViewFragment) screen.getSupportFragmentManager().findFragmentByTag("aroudViewFragment");
		waitFor(() -> around.items.size() > 0);
		assertEquals("[202, 201]", ids(around.items).toString());
	}

	@Test
	public void theReportFormOpenedFromThePortalSendsAReportThatShowsInLatestAndMine() throws Exception {
		signIn("zhaoliu04", "zhao456");
		MainActivity main = open(MainActivity.class, null);
		View portal = main.getSupportFragmentManager().findFragmentByTag("myPortalFragment").getView();
		waitFor(() -> block(portal, "随手拍") != null);
		// The intent the block click started is used to open the list screen, so the list runs
		// with exactly what the portal sent; the form below is opened the same way.
		block(portal, "随手拍").performClick();
		SMXSActivity list = open(SMXSActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		list.findViewById(R.id.ll_report).performClick();
		SMXS_ReportActivity form = open(SMXS_ReportActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Sending with the field empty only shows a toast.
		form.findViewById(R.id.ll_report).performClick();
		assertEquals("请输入话题内容！", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.txtv_send)).setText("福州路井盖缺失");
		form.findViewById(R.id.ll_report).performClick();
		// Polls the server's latest-tasks answer for page 1, with the user key signed by
		// AesSigner, until the report text shows up. This way the server has the report before a
		// new list screen loads.
		waitFor(() -> IocTesting.server("/ioc/m/ops/task/getlatesttasks?pageNo=1&userkey=" + AesSigner.sign("zhaoliu04")).contains("福州路井盖缺失"));

		SMXSActivity screen = open(SMXSActivity.class, null);
		LastedViewFragment latest = (LastedViewFragment) screen.getSupportFragmentManager().findFragmentByTag("lastedViewFragment");
		waitFor(() -> latest.items.size() > 0);
		// Three seeded events plus the new one; the new report comes first and is attributed to
		// the signed-in user.
		assertEquals(4, latest.items.size());
		assertEquals("福州路井盖缺失", latest.items.get(0).getDetail());
		assertEquals("zhaoliu04", latest.items.get(0).getUsername());
		screen.findViewById(R.id.ll_myview).performClick();
		waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("myViewFragment") != null);
		MyViewFragment mine = (MyViewFragment) screen.getSupportFragmentManager().findFragmentByTag("myViewFragment");
		waitFor(() -> mine.items.size() > 0);
		// The own list equals the first latest item alone, that is, only the new report.
		assertEquals(ids(latest.items.subList(0, 1)), ids(mine.items));
	}
}
