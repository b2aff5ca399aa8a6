/*
 * Checks that the application sets its app key, binds the user session to itself with cache
 * preferences, and holds a location with the expected longitude and an address text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class CustomApplicationTest {

	@Test
	public void startsSessionAndLocation() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		CustomApplication application = (CustomApplication) app;
		assertEquals("shsmy_stat", application.appKey);
		// Session binding may happen off the test thread, so the test polls up to 100 times at 50
		// ms, about 5 s, before the assertSame.
		for (int i = 0; i < 100 && UserSession.getInstance().getContext() != app; i++) {
			Thread.sleep(50);
		}
		assertSame(app, UserSession.getInstance().getContext());
		assertNotNull(UserSession.getInstance().getCachePrefs());
		assertNotNull(application.locationData);
		assertEquals(121.4737, application.locationData.longitude, 1e-6);
		assertNotNull(application.addressText);
	}
}
