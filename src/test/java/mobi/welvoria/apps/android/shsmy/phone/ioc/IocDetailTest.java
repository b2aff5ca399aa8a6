/*
 * Tests ReportDetailActivity against the stub server. Each test signs in first, opens the screen
 * with an eventId extra, and runs the services the screen started, so the event and its comments
 * have loaded before any assertion. Adding a comment is a second round: the click starts a
 * service, and running the started services again posts the comment and refills the list.
 * IocTesting.stop runs after every test.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.text;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.open;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.runStartedServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.R;

/** One event's detail, its comments, and adding a comment. */
@RunWith(RobolectricTestRunner.class)
public class IocDetailTest {

	@Before
	public void setUp() throws Exception {
		signIn("zhangsan01", "abc123");
	}

	@After
	public void tearDown() {
		IocTesting.stop();
	}

	/**
	 * Opening the screen only starts the loading service; runStartedServices carries it out, so
	 * callers can read the fields as soon as this returns.
	 */
	private static ReportDetailActivity detail(String eventId) throws Exception {
		ReportDetailActivity screen = open(ReportDetailActivity.class, new Intent().putExtra("eventId", eventId));
		runStartedServices();
		return screen;
	}

	@SuppressWarnings("unchecked")
	private static String comment(ListAdapter comments, int position, String key) {
		return ((Map<String, String>) comments.getItem(position)).get(key);
	}

	@Test
	public void showsTheEventItsAttachmentsAndCommentsAndAddsAComment() throws Exception {
		ReportDetailActivity screen = detail("101");
		assertEquals("人民广场路灯损坏", text(screen, R.id.textview_report_content));
		assertEquals("人民广场", text(screen, R.id.textview_report_location));
		assertEquals(1, ((GridView) screen.findViewById(R.id.grid_view_report_detail_image)).getAdapter().getCount());
		ListAdapter comments = ((ListView) screen.findViewById(R.id.report_list_view_comment)).getAdapter();
		assertEquals(1, comments.getCount());
		assertEquals("王五", comment(comments, 0, "user"));
		assertEquals("已通知路政处理", comment(comments, 0, "content"));

		((EditText) screen.findViewById(R.id.edit_dialog_comment_event)).setText("今晚已修复");
		screen.findViewById(R.id.send_comment).performClick();
		// The input field is emptied on click, before the comment service has run.
		assertEquals("", text(screen, R.id.edit_dialog_comment_event));
		// the comment service, then the comment list again
		runStartedServices();
		// The adapter fetched before sending now counts two rows, so the list is refilled in that
		// same adapter, with the new comment last.
		assertEquals(2, comments.getCount());
		assertEquals("张三", comment(comments, 1, "user"));
		assertEquals("今晚已修复", comment(comments, 1, "content"));
	}

	@Test
	public void blankCommentIsRefusedAndAMissingEventShowsTheError() throws Exception {
		ReportDetailActivity screen = detail("101");
		// With an empty input the click shows a warning and starts no service.
		screen.findViewById(R.id.send_comment).performClick();
		assertEquals(screen.getString(R.string.msg_send_comment_detail_null), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

		// No event 999 exists on the stub server: the screen shows the error toast and leaves the
		// content text empty.
		ReportDetailActivity missing = detail("999");
		assertTrue(ShadowToast.showedToast(missing.getString(R.string.msg_error_get_event)));
		assertEquals("", text(missing, R.id.textview_report_content));
	}
}
