/*
 * Checks the event detail screen for event 201. It loads the event text, author, one attachment
 * and one comment, and refuses an empty comment with a toast. After a real comment is sent it
 * shows two comments and clears the input box. setUp signs in before each test, and tearDown stops
 * IocTesting, which the screen is opened through.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.text;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.IocTesting;

/** One event on the mobile client: its detail, its comments, and adding one. */
@RunWith(RobolectricTestRunner.class)
public class SmxsDetailTest {

	@Before
	public void setUp() throws Exception {
		signIn("zhangsan01", "abc123");
	}

	@After
	public void tearDown() {
		IocTesting.stop();
	}

	@Test
	public void showsTheEventAndItsCommentsAndAddsOnlyANonEmptyComment() throws Exception {
		SMXS_ReportDetailActivity screen = open(SMXS_ReportDetailActivity.class, new Intent().putExtra("eventId", "201"));
		// The comment list and the detail text arrive asynchronously, so the test waits for both
		// before asserting.
		waitFor(() -> screen.events.size() > 0 && text(screen, R.id.txtv_detail).length() > 0);
		assertEquals("人民广场路灯损坏", text(screen, R.id.txtv_detail));
		assertEquals("zhangsan01", text(screen, R.id.txtv_username));
		assertEquals(1, screen.attachmentLayout.getChildCount());
		assertEquals(1, screen.events.size());
		assertEquals("已通知路政处理", screen.events.get(0).getDetail());

		// The first send has an empty box, so it must only raise the prompt toast and add no
		// comment.
		screen.findViewById(R.id.ll_send).performClick();
		assertEquals("请输入评论的内容!", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.txtv_send)).setText("今晚已修复");
		screen.findViewById(R.id.ll_send).performClick();
		// The new comment is appended after the existing one, at index 1, and carries the
		// signed-in user's name.
		waitFor(() -> screen.events.size() == 2);
		assertEquals("今晚已修复", screen.events.get(1).getDetail());
		assertEquals("zhangsan01", screen.events.get(1).getUsername());
		// An empty field shows the box was cleared after the send.
		assertEquals("", text(screen, R.id.txtv_send));
	}
}
