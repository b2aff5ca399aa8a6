/*
 * Tests sign-in through the chat platform. setUp resets the backend, makes the package manager
 * report the chat app as installed and opens the login screen. signInWithChatApp presses the
 * button and follows the app to the wxapi callback screen, which must already be finishing. What
 * the login screen does next depends on the code: a bound account signs in, a new one goes through
 * mobile verification and hands a result back before signing in, and a refused or unknown code
 * signs nobody in.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.click;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.follow;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.giveBack;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.server;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.smsCode;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.started;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.type;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.ui.LocusSetActivity;
import mobi.welvoria.apps.android.shsmy.phone.wxapi.WXEntryActivity;

/** Sign-in with the chat platform: its answer comes back through the wxapi callback screen. */
@RunWith(RobolectricTestRunner.class)
public class UserWechatLoginTest {

	/**
	 * Opened fresh in setUp; the helper and each test look for intents started from this instance.
	 */
	private LoginActivity login;

	@Before
	public void setUp() throws Exception {
		UserTesting.start();
		// Registers a package entry under the chat app's package name, so the package manager
		// lists it as installed.
		PackageInfo chatApp = new PackageInfo();
		chatApp.packageName = "com.tencent.mm";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chatApp);
		login = open(LoginActivity.class, null);
	}

	/** Presses the chat-platform button; the chat app answers with the code, the callback screen hands it on. */
	private void signInWithChatApp(int errCode, String code) throws Exception {
		com.tencent.b.b.g.c.setAuthResult(errCode, code);
		click(login, R.id.ll_wechatLogin);
		WXEntryActivity callback = follow(login, WXEntryActivity.class);
		// The callback screen only hands the answer on, and is already finishing by the time it is
		// followed.
		assertTrue(callback.isFinishing());
	}

	@Test
	public void boundChatAccountSignsIn() throws Exception {
		// This code maps to an account already bound on the stub server, so the login screen goes
		// straight on to LocusSetActivity.
		signInWithChatApp(0, "wxcode-wangwu");
		started(login, LocusSetActivity.class);
		assertEquals("eshimin0003", UserSession.loadUserInfo().getUsername());
		assertEquals(true, server("eshimin0003", "appsEnabled")); // the first sign-in enabled the basic apps
	}

	@Test
	public void newChatAccountIsBoundToAVerifiedMobileThenSignsIn() throws Exception {
		// This code maps to no bound account, so the app asks for a mobile first.
		signInWithChatApp(0, "wxcode-newbie");
		Intent request = started(login, WechatMobileAuthActivity.class);
		WechatMobileAuthActivity auth = open(WechatMobileAuthActivity.class, request);
		type(auth, R.id.et_mobile, "13900001111");
		// btn_time requests the SMS code; smsCode then waits for it to appear on the server.
		click(auth, R.id.btn_time);
		type(auth, R.id.et_code, smsCode("13900001111"));
		click(auth, R.id.btn_complete);
		Screens.waitFor(auth::isFinishing);
		// Checked before giveBack, which then passes result code 300 and the result intent to the
		// login screen.
		assertEquals(300, shadowOf(auth).getResultCode());

		giveBack(login, request, auth);
		started(login, LocusSetActivity.class);
		assertEquals("13900001111", UserSession.loadUserInfo().getUsername());
		// The account created for the mobile carries the platform user id on the server.
		assertEquals("union-newbie", server("13900001111", "platformUserId"));
	}

	@Test
	public void refusedOrBadCodesSignNobodyIn() throws Exception {
		signInWithChatApp(-4, null); // the user refused: nothing is asked of the server
		Screens.waitFor(() -> true);
		assertNull(shadowOf(login).getNextStartedActivity());

		signInWithChatApp(0, "not-a-code");
		// The toast joins the app's own prefix with the server's error text.
		waitForToast("检查手机状态，服务器返回异常invalid code");
		// After the failed sign-in the session holds no user id.
		assertNull(UserSession.loadUserInfo().getUserid());

		// A wrong SMS code keeps the mobile screen open.
		WechatMobileAuthActivity auth = open(WechatMobileAuthActivity.class, null);
		type(auth, R.id.et_mobile, "13900001111");
		click(auth, R.id.btn_time);
		// The first call only waits for the code to arrive; the second reads it, so a different
		// code can be chosen.
		smsCode("13900001111");
		// Types whichever of the two constants differs from the real code.
		type(auth, R.id.et_code, "000000".equals(smsCode("13900001111")) ? "111111" : "000000");
		click(auth, R.id.btn_complete);
		waitForToast("验证码错误或过期");
		assertFalse(auth.isFinishing());
	}
}
