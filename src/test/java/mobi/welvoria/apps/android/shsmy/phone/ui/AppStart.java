package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;

/** The README's start command: starts the app under Robolectric and prints what it set up. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		for (int i = 0; i < 100 && UserSession.getInstance().getContext() == null; i++) {
			Thread.sleep(50);
		}
		CustomApplication application = (CustomApplication) app;
		System.out.println("Application: " + app.getClass().getName());
		System.out.println("Server:      " + AppConfig.serverAddress);
		System.out.println("Session:     " + (UserSession.getInstance().getContext() != null ? "ready" : "not set up"));
		System.out.println("Signed in:   " + (UserSession.loadUserInfo() != null));
		System.out.println("Location:    " + application.addressText + " (" + application.locationData.latitude
				+ ", " + application.locationData.longitude + ")");
	}
}
