/*
 * Robolectric tests of UserSession saving, loading and signing out through the test application's
 * preferences, which setUp binds before each test. Each user built by user() carries one app token
 * and a remind JSON string, and the asserts check what loadUserInfo returns for them.
 */
package mobi.welvoria.adapter.android.shsmy.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.adapter.android.shsmy.po.TokenInfo;
import mobi.welvoria.adapter.android.shsmy.po.UserInfo;

/** The signed-in user kept in the user preferences: save, load, sign out. */
@RunWith(RobolectricTestRunner.class)
public class CoreSessionTest {

	@Before
	public void setUp() {
		UserSession.getInstance().init(RuntimeEnvironment.getApplication());
	}

	private static UserInfo user(String id) {
		UserInfo user = new UserInfo();
		user.setUserid(id);
		user.setToken("tok-" + id);
		user.setName("张三");
		TokenInfo token = new TokenInfo();
		token.setCode("app7");
		token.setToken("t7");
		user.setTokens(Arrays.asList(token));
		// The second entry has a null name. The first test expects getRemindMap to contain only
		// mail mapped to 1, so that entry must be dropped.
		user.setRemind("[{\"name\":\"mail\",\"onoff\":1},{\"name\":null,\"onoff\":0}]");
		return user;
	}

	@Test
	public void savedUserLoadsBackAndLogoutSignsOut() {
		// Before any save, loadUserInfo still returns an object, but its user id is null.
		assertNull(UserSession.loadUserInfo().getUserid());
		UserSession.getInstance().saveUserInfo(user("u1"), true);

		UserInfo loaded = UserSession.loadUserInfo();
		assertEquals("u1", loaded.getUserid());
		assertEquals("张三", loaded.getName());
		assertEquals("t7", loaded.getAppToken("app7"));
		assertTrue(loaded.getShouldSave());
		assertEquals(Collections.singletonMap("mail", 1), loaded.getRemindMap());
		assertTrue(loaded.isFirstTimeLogged());
		// strings are kept scrambled in the preference file
		assertNotEquals("张三", UserSession.getInstance().getUserPrefs().getString("name", null));

		UserSession.getInstance().logout();
		assertNull(UserSession.loadUserInfo().getUserid());
	}

	@Test
	public void secondSignInOfTheSameUserIsNotFirstLogin() {
		// Saving the same id a second time must clear isFirstTimeLogged on the object passed in.
		// The false shouldSave flag is what must load back.
		UserSession.getInstance().saveUserInfo(user("u2"), false);
		UserInfo again = user("u2");
		UserSession.getInstance().saveUserInfo(again, false);
		assertFalse(again.isFirstTimeLogged());
		assertFalse(UserSession.loadUserInfo().getShouldSave());
	}
}
