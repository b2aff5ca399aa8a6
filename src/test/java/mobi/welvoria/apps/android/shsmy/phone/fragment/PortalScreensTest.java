/*
 * Opens three tabbed screens in turn with a signed-in user and checks that the fragment under each
 * given tag is visible. Only the MainActivity entry gets a scheme extra of bill. The final asserts
 * expect a BillListActivity to have been started with that same extra, read from the application's
 * started activities.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuAnsActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.SHDynamicActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillListActivity;

/** Each screen of the area opens on its first tab, with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class PortalScreensTest {

	@Test
	public void screensOpenOnTheirFirstTab() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		// Each row holds the screen class, the tag of the fragment expected to be visible, and the
		// intent used to open the screen.
		Object[][] screens = {
				{MainActivity.class, "myPortalFragment", new Intent().putExtra("scheme", "bill")},
				{QuAnsActivity.class, "AskFragment", new Intent()},
				{SHDynamicActivity.class, "todayViewFragment", new Intent()}};
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends FragmentActivity> type = (Class<? extends FragmentActivity>) screen[0];
			FragmentActivity activity = open(type, (Intent) screen[2]);
			assertTrue(type.getSimpleName(), activity.getSupportFragmentManager().findFragmentByTag((String) screen[1]).isVisible());
		}
		// Only the MainActivity row passes an extra, so the bill list started here is expected to
		// come from its scheme.
		Intent bills = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(BillListActivity.class.getName(), bills.getComponent().getClassName());
		assertEquals("bill", bills.getStringExtra("scheme"));
	}
}
