/*
 * Opens each screen of the two clients in turn under a signed-in user, and fails with the name of
 * the first screen that finishes itself while starting. Each screen is opened through IocTesting,
 * which records it so that tearDown can destroy them all.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.smxs.ui.SMXSActivity;
import mobi.welvoria.apps.android.shsmy.phone.smxs.ui.SMXS_ReportActivity;
import mobi.welvoria.apps.android.shsmy.phone.smxs.ui.SMXS_ReportDetailActivity;

/** Every screen of the two incident-report clients opens with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class IocScreensTest {

	@After
	public void tearDown() {
		// Destroys everything the test opened, newest first, and then drains the main looper so
		// that no screen outlives this test into the next one.
		IocTesting.stop();
	}

	@Test
	public void everyScreenOpens() throws Exception {
		UserInfo user = Screens.signIn("zhangsan01", "abc123");
		// A LinkedHashMap keeps the order given, so the screens open in this sequence; a null
		// value hands Screens.controller no intent at all.
		Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<Class<? extends Activity>, Intent>();
		screens.put(ChoseActivity.class, new Intent().putExtra("username", user.getUsername()).putExtra("token", user.getAppToken("276")));
		screens.put(ReportActivity.class, null);
		screens.put(ReportDetailActivity.class, new Intent().putExtra("eventId", "101"));
		screens.put(SettingsActivity.class, null);
		screens.put(BMapActivity.class, null);
		screens.put(NotificationDetailsActivity.class, new Intent().putExtra("KEY_EVENT_ID", 12L));
		screens.put(ImageActivity.class, new Intent().putStringArrayListExtra("IMAGE_BASE_VIEW", new ArrayList<String>()));
		screens.put(SMXSActivity.class, null);
		screens.put(SMXS_ReportActivity.class, null);
		screens.put(SMXS_ReportDetailActivity.class, new Intent().putExtra("eventId", "201"));
		for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
			// The simple class name is the failure message, so it names the screen that closed
			// itself.
			assertFalse(screen.getKey().getSimpleName(), IocTesting.open(screen.getKey(), screen.getValue()).isFinishing());
		}
	}
}
