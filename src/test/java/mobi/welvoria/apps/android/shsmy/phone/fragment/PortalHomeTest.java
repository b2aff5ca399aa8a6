/*
 * Drives MainActivity under Robolectric to check the portal tab's header and block grid, the tab
 * bar, and how mail pushes are routed. Every test starts signed in as zhangsan01 and opens the
 * activity. It then waits for the asynchronous loads with waitForIgnoringExceptions and reads the
 * visible texts or the intents that clicks start. Two tests point the static
 * AppConfig.serverAddress at an unreachable local port, and one also sets the static
 * Utils.PUSH_MSG_ID. Both are put back in finally blocks, because these statics outlive the test
 * and would otherwise carry into later ones.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.next;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.texts;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.waitForIgnoringExceptions;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushTextMessage;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.push.Utils;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppWebActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuAnsActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.SHDynamicActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillListActivity;
import mobi.welvoria.apps.android.shsmy.phone.xg.receiver.MessageReceiver;

/** The home screen's portal tab: the user header and the server's block grid. */
@RunWith(RobolectricTestRunner.class)
public class PortalHomeTest {

	@Before
	public void setUp() throws Exception {
		// Runs before each test; the username extras and URLs asserted below expect this account.
		Screens.signIn("zhangsan01", "abc123");
	}

	/**
	 * If no fragment is added under "myPortalFragment", the lookup gives null and the getView call
	 * throws.
	 */
	private static View portal(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentByTag("myPortalFragment").getView();
	}

	/** Clicks the block that shows the title. */
	private static void clickBlock(View portal, String title) {
		// findViewById also searches a view's own descendants, so the first ancestor that yields a
		// btn_GoApp is the block holding the title. If no ancestor has the button, the climb ends
		// in an exception instead of returning.
		View view = withText(portal, title);
		while (view.findViewById(R.id.btn_GoApp) == null) {
			view = (View) view.getParent();
		}
		view.findViewById(R.id.btn_GoApp).performClick();
	}

	@Test
	public void portalShowsTheBlocksWithTheirLiveSubtitlesAndOpensThem() throws Exception {
		MainActivity main = open(MainActivity.class, null);
		View portal = portal(main);
		TextView score = (TextView) portal.findViewById(R.id.account_tv_score);
		// Asserted right after opening, before any wait.
		assertTrue(texts(portal).contains("选择所在社区"));
		// The header shows the points the account server holds for the user, and the blocks their
		// live subtitles.
		waitForIgnoringExceptions(() -> UserSession.loadUserInfo().getJifen().equals(score.getText().toString())
				&& texts(portal).contains("本月2笔待缴"));
		assertTrue(texts(portal).contains("小张"));
		assertTrue(texts(portal).containsAll(java.util.Arrays.asList("缴费单", "合计 156.80 元", "公积金", "交通违章")));

		// Each click is checked through next(main), read here as the intent that click started.
		// Native screens are matched by class name. The 公积金 block opens AppActivity with a title
		// and a webURL under the configured server. 交通违章 opens an activity outside the app's own
		// package, with the signed-in username as an extra.
		clickBlock(portal, "缴费单");
		assertEquals(BillListActivity.class.getName(), next(main).getComponent().getClassName());
		clickBlock(portal, "市民问答");
		assertEquals(QuAnsActivity.class.getName(), next(main).getComponent().getClassName());
		clickBlock(portal, "社会动态");
		assertEquals(SHDynamicActivity.class.getName(), next(main).getComponent().getClassName());
		clickBlock(portal, "公积金");
		Intent web = next(main);
		assertEquals(AppActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("公积金查询", web.getStringExtra("title"));
		// Built from the current AppConfig.serverAddress, so the expectation follows whatever
		// address the run uses.
		assertEquals(AppConfig.serverAddress + "/apps/gjj/index.html", web.getStringExtra("webURL"));
		clickBlock(portal, "交通违章");
		Intent app = next(main);
		assertEquals("mobi.traffic.query.MainActivity", app.getComponent().getClassName());
		assertEquals("zhangsan01", app.getStringExtra("username"));
	}

	@Test
	public void portalKeepsShowingTheLastGridWhenTheServerIsDown() throws Exception {
		MainActivity first = open(MainActivity.class, null);
		// The first activity has to load the grid, including the live 本月2笔待缴 subtitle, while the
		// server still answers.
		waitForIgnoringExceptions(() -> texts(portal(first)).contains("本月2笔待缴"));
		String address = AppConfig.serverAddress;
		// Port 1 on the loopback address makes every request from here on fail to connect.
		AppConfig.serverAddress = "http://127.0.0.1:1";
		try {
			// Checked with no wait at all, so the blocks and even the live subtitle must come from
			// what the first load left behind, not from the server.
			View portal = portal(open(MainActivity.class, null));
			assertTrue(texts(portal).containsAll(java.util.Arrays.asList("缴费单", "本月2笔待缴", "交通违章")));
		} finally {
			// Restored even when the assertion fails, since later tests need the real server.
			AppConfig.serverAddress = address;
		}
	}

	@Test
	public void tabBarShowsOneTabAtATime() throws Exception {
		MainActivity main = open(MainActivity.class, null);
		// The tab switch is awaited. Afterwards only the clicked tab's fragment is visible and
		// only its image is selected; the click back then checks the reverse direction.
		main.findViewById(R.id.imgGovernment).performClick();
		waitForIgnoringExceptions(() -> main.getSupportFragmentManager().findFragmentByTag("governmentFragment").isVisible());
		assertFalse(main.getSupportFragmentManager().findFragmentByTag("myPortalFragment").isVisible());
		assertTrue(main.findViewById(R.id.imgGovernment).isSelected());
		assertFalse(main.findViewById(R.id.imgPortal).isSelected());
		main.findViewById(R.id.imgPortal).performClick();
		waitForIgnoringExceptions(() -> main.getSupportFragmentManager().findFragmentByTag("myPortalFragment").isVisible());
		assertFalse(main.getSupportFragmentManager().findFragmentByTag("governmentFragment").isVisible());
	}

	@Test
	public void mailPushWhileSignedInOpensTheMailPage() throws Exception {
		open(MainActivity.class, null);
		// Calls the push receiver directly with a text message whose custom content is JSON
		// carrying msgId 3001.
		new MessageReceiver().onTextMessage(RuntimeEnvironment.getApplication(),
				new XGPushTextMessage("新邮件", "您有一封新邮件", "{\"msgId\":\"3001\"}"));
		// Runs the work the receiver posted to the main looper, so the started activity is
		// recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AppWebActivity.class.getName(), mail.getComponent().getClassName());
		// The URL doubles as the assertion message, so a failing run shows the actual address.
		assertTrue(mail.getStringExtra("url"), mail.getStringExtra("url").startsWith(AppConfig.mailUrl + "?username=zhangsan01"));
	}

	@Test
	public void mailPushForAUserWithoutARealNameOpensTheUserCenter() throws Exception {
		// Clears the real name in the saved session.
		UserInfo user = UserSession.loadUserInfo();
		user.setName(null);
		UserSession.getInstance().saveUserInfo(user, true);
		// offline, so the portal's profile refresh does not store the name again
		String address = AppConfig.serverAddress;
		AppConfig.serverAddress = "http://127.0.0.1:1";
		// Set before the activity opens so that opening it handles message 3001. It is cleared in
		// finally together with the address, so no other test inherits it.
		Utils.PUSH_MSG_ID = "3001";
		try {
			open(MainActivity.class, null);
			// Advances the main looper by 1.5 s, so work scheduled with a delay inside that time
			// also runs before the started activity is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		} finally {
			Utils.PUSH_MSG_ID = null;
			AppConfig.serverAddress = address;
		}
		Intent center = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AppWebActivity.class.getName(), center.getComponent().getClassName());
		// The empty value after realname= is the name cleared above; for such a user, the push
		// leads to the user center instead of the mail page.
		assertTrue(center.getStringExtra("url"), center.getStringExtra("url").startsWith(AppConfig.userCenterUrl + "?username=zhangsan01&realname=&"));
	}
}
