/*
 * Signs in through the login screen against the stub server and checks which screen follows and
 * what UserSession stores. With auto-login turned off, a password sign-in goes to MainActivity.
 * With auto-login left as it is, a sign-in by mobile number goes to LocusSetActivity for gesture
 * setup. In both cases the session holds the account's username, even when the user typed a mobile
 * number.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.click;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.server;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.started;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.type;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.LocusSetActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;

/**
 * Each test starts from the state that UserTesting.start sets up, with a fresh login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

	@Before
	public void setUp() throws Exception {
		UserTesting.start();
	}

	@Test
	public void passwordLoginSignsInAndOpensHome() throws Exception {
		LoginActivity login = open(LoginActivity.class, null);
		type(login, R.id.editUserName4NewLogin, "zhangsan01");
		type(login, R.id.editPassword4NewLogin, "abc123");
		// Tapping the row turns auto-login off. The other test never taps it and lands on gesture
		// setup, so auto-login is on when the screen opens.
		click(login, R.id.llayoutAutoLogin4NewLogin); // no auto login: straight to the home screen
		click(login, R.id.btnLogin4NewLogin);

		started(login, MainActivity.class);
		UserInfo user = UserSession.loadUserInfo();
		assertEquals("zhangsan01", user.getUsername());
		assertEquals("张三", user.getName());
		assertTrue(login.isFinishing());
		// The stub records whether the account's basic apps were switched on at sign-in.
		assertEquals(true, server("zhangsan01", "appsEnabled")); // the first sign-in enabled the basic apps
	}

	@Test
	public void wrongPasswordIsRefusedAndMobileWithAutoLoginGoesToGestureSetup() throws Exception {
		LoginActivity login = open(LoginActivity.class, null);
		// The login button stays disabled while the fields are empty and becomes enabled once both
		// hold text.
		assertFalse(login.findViewById(R.id.btnLogin4NewLogin).isEnabled());
		type(login, R.id.editUserName4NewLogin, "13812345678");
		type(login, R.id.editPassword4NewLogin, "wrong1");
		assertTrue(login.findViewById(R.id.btnLogin4NewLogin).isEnabled());
		click(login, R.id.btnLogin4NewLogin);
		waitForToast("登录失败，请确认网络连接正常，用户名或密码正确！");
		// A refused sign-in leaves the session without a user id and starts no screen.
		assertNull(UserSession.loadUserInfo().getUserid());
		assertNull(shadowOf(login).getNextStartedActivity());

		// Only the password is retyped. The username field still holds the mobile number, yet the
		// session below stores the account's username.
		type(login, R.id.editPassword4NewLogin, "abc123");
		click(login, R.id.btnLogin4NewLogin);
		started(login, LocusSetActivity.class);
		assertEquals("zhangsan01", UserSession.loadUserInfo().getUsername());
	}
}
