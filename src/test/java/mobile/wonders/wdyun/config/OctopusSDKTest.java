/*
 * Checks the SDK entry point against the local backend. initSDK only records the user and channel,
 * and startDialog registers that user on the platform before it starts a chat screen. setUp starts
 * the backend and database through ChatTestSupport, signs an app account in and builds a host
 * activity, so each test begins with no saved platform id. The first test reads the fake server's
 * user map to tie the saved client token to the registered account. The second shows that an
 * unknown channel and a null service id both end in toasts, with no screen started.
 */
package mobile.wonders.wdyun.config;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobile.wonders.wdyun.ChatTestSupport;
import mobile.wonders.wdyun.po.UserInfo;
import mobile.wonders.wdyun.ui.OpenDialogActivity;
import mobile.wonders.wdyun.ui.OpenDialogWebStyleActivity;
import stub.server.ChatRoutes;

@RunWith(RobolectricTestRunner.class)
public class OctopusSDKTest {

	/**
	 * The fake chat server, whose users map is keyed by platform id.
	 */
	private ChatRoutes server;
	private Activity host;
	private String username;

	@Before
	public void setUp() throws Exception {
		server = ChatTestSupport.start();
		username = Screens.signIn("lisi02", "pass888").getUsername();
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void registersPlatformUserByChannelThenOpensService() throws Exception {
		OctopusSDK.getInstance().initSDK(host, username, AppConfig.channelId);
		// initSDK alone leaves the saved user unregistered.
		assertNull(UserInfo.resume().getPlatformid());

		OctopusSDK.getInstance().startDialog(host, "1001", OctopusSDK.STYLE_DIALOG);
		// Registration runs off the calling thread, so the test polls until a started activity is
		// queued.
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(OpenDialogActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1001", next.getStringExtra("sid"));
		assertEquals(AppConfig.channelId, next.getStringExtra("channelid"));
		UserInfo user = UserInfo.resume();
		ChatRoutes.User held = server.users.get(user.getPlatformid());
		assertEquals("lisi02", held.userid);
		// The token saved locally is the one the server issued for this account.
		assertEquals(held.clienttoken, user.getClienttoken());

		// registered now: the web style opens at once, without asking the server again
		OctopusSDK.getInstance().startDialog(host, "1002", OctopusSDK.STYLE_WEB);
		// No wait is needed this time: with a platform id saved, the start happens before
		// startDialog returns.
		next = shadowOf(host).getNextStartedActivity();
		assertEquals(OpenDialogWebStyleActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void refusesUnknownChannelAndMissingService() throws Exception {
		OctopusSDK.getInstance().initSDK(host, username, "nochannel");
		OctopusSDK.getInstance().startDialog(host, "1001", OctopusSDK.STYLE_DIALOG);
		// The unknown channel fails on the server and is reported by one toast, with no
		// registration saved.
		waitFor(() -> ShadowToast.shownToastCount() == 1);
		assertNull(shadowOf(host).getNextStartedActivity());
		assertNull(UserInfo.resume().getPlatformid());

		OctopusSDK.getInstance().startDialog(host, null, OctopusSDK.STYLE_DIALOG);
		// The second toast is already there with no wait, so the null service id is refused before
		// any request.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(host).getNextStartedActivity());
	}
}
