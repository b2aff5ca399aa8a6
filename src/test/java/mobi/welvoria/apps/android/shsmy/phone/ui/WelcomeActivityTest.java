/*
 * With the `user` preferences emptied, `AppStart.launch` must return a `LoginActivity`.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void newUserLandsOnLogin() throws Exception {
		// `commit` writes synchronously, so the preferences are empty before `launch` reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().clear().commit();
		assertEquals(LoginActivity.class, AppStart.launch().getClass());
	}
}
