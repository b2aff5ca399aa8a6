/*
 * Robolectric tests of MainActivity's app-store tab, reached by clicking imgServer after a seeded
 * sign-in, with data from the local backend. openStore opens the tab and waits until its fragment
 * has a view. openedApp reads the next intent started from the main screen and checks that it
 * targets ActivityAppContent and carries an appId. The no-ads test points AppConfig.serverAddress
 * at an unreachable address only while the tab opens, and puts the real address back in finally.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.next;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.texts;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.waitForIgnoringExceptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;
import mobi.welvoria.apps.android.shsmy.phone.ui.ActivityAppContent;
import mobi.welvoria.apps.android.shsmy.phone.ui.AppActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.MainActivity;

/** The home screen's app-store tab: top 10, monthly picks, ad banner, contest banner, new-app badge. */
@RunWith(RobolectricTestRunner.class)
public class PortalStoreTest {

	/**
	 * Set by openStore and read by openedApp and the later asserts, so openStore must run first in
	 * each test.
	 */
	private MainActivity main;

	private View storeTab() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		return openStore();
	}

	private View openStore() throws Exception {
		main = open(MainActivity.class, null);
		main.findViewById(R.id.imgServer).performClick();
		// findFragmentByTag returns null until the tab's transaction has run, so the lambda can
		// throw NullPointerException on early tries.
		waitForIgnoringExceptions(() -> main.getSupportFragmentManager().findFragmentByTag("appStoreFragment").getView() != null);
		return main.getSupportFragmentManager().findFragmentByTag("appStoreFragment").getView();
	}

	private String openedApp() {
		Intent detail = next(main);
		assertEquals(ActivityAppContent.class.getName(), detail.getComponent().getClassName());
		return detail.getStringExtra("appId");
	}

	/** Presses and lifts at one point, the way a tap reaches the view. */
	private static void tap(View view) {
		// Both events share one down time, and the up comes 50 ms later at the same point (50,
		// 20). The view therefore sees a press and release at one spot. The final 0 is the meta
		// state.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 20, 0));
	}

	@Test
	public void top10ListsTheMostUsedAppsAndOpensOne() throws Exception {
		ViewGroup top10 = (ViewGroup) storeTab().findViewById(R.id.ll_top10apps);
		// Waits for exactly four rows. The seeded data decides both this count and the names and
		// order asserted next.
		waitForIgnoringExceptions(() -> top10.getChildCount() == 4);
		assertEquals(Arrays.asList("公积金查询", "水电煤缴费", "交通违法查询", "社区菜场"), texts(top10));
		// The second row, at index 1, must open app 11.
		top10.getChildAt(1).findViewById(R.id.app_icon).performClick();
		assertEquals("11", openedApp());
	}

	@Test
	public void monthlyPicksShowTheFlaggedAppsAndOpenOne() throws Exception {
		ViewGroup month = (ViewGroup) storeTab().findViewById(R.id.ll_monthapps);
		// Two apps are expected in the monthly picks, and the one at index 1 must open app 13.
		waitForIgnoringExceptions(() -> month.getChildCount() == 2);
		month.getChildAt(1).findViewById(R.id.app_icon).performClick();
		assertEquals("13", openedApp());
	}

	@Test
	public void adBannerRotatesAndATapOpensTheAdShown() throws Exception {
		View store = storeTab();
		ViewGroup dots = (ViewGroup) store.findViewById(R.id.shdt_img_num_con);
		waitForIgnoringExceptions(() -> dots.getChildCount() == 2);
		assertEquals(View.VISIBLE, store.findViewById(R.id.fltitle_con).getVisibility());
		AppStoreFragment fragment = (AppStoreFragment) main.getSupportFragmentManager().findFragmentByTag("appStoreFragment");
		// The banner starts at index 0. Idling the looper for one imageIntervalMs must advance it
		// by exactly one.
		assertEquals(0, fragment.currentIndex);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfig.imageIntervalMs));
		assertEquals(1, fragment.currentIndex);

		// A tap made after the rotation must open app 21, the ad at index 1.
		tap(store.findViewById(R.id.ll_newapps_cont));
		assertEquals("21", openedApp());
	}

	@Test
	public void tapOnTheAdBannerWithNoAdsLoadedOpensNothing() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		String address = AppConfig.serverAddress;
		// While this address is in place, the store tab cannot load its banner data. The finally
		// block restores the real address so later tests reach the backend.
		AppConfig.serverAddress = "http://127.0.0.1:1";
		try {
			tap(openStore().findViewById(R.id.ll_newapps_cont));
		} finally {
			AppConfig.serverAddress = address;
		}
		// Nothing may be started, and the store tab must still be showing.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("appStoreFragment").isVisible());
	}

	@Test
	public void contestBannerShowsWhenOpenAndOpensItsPageWithTheUser() throws Exception {
		View store = storeTab();
		View contest = store.findViewById(R.id.ll_appcontest_cont);
		waitForIgnoringExceptions(() -> contest.getVisibility() == View.VISIBLE);
		contest.performClick();
		Intent page = next(main);
		assertEquals(AppActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("APP大赛", page.getStringExtra("title"));
		String url = page.getStringExtra("webURL");
		assertTrue(url, url.startsWith(AppConfig.serverAddress + "/contest/apply.html?"));
		// The page url must end with the URL-encoded name and the mobile number of the signed-in
		// account.
		assertTrue(url, url.endsWith("name=" + URLEncoder.encode("张三", "utf-8") + "&mobile=13812345678"));
	}

	@Test
	public void newAppBadgeShowsWhenTheStoreGrewAndTheTabClearsIt() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
		// A cached count of 3, below the store's 4 apps, is what makes the badge appear. After the
		// check the cache must hold 4.
		UserSession.getInstance().getCachePrefs().edit().putInt("appCount", 3).commit();
		main = open(MainActivity.class, null);
		View badge = main.findViewById(R.id.img_newappshow);
		waitForIgnoringExceptions(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals(4, StoreClient.getCachedAppCount());
		main.findViewById(R.id.imgServer).performClick();
		// Switching to the store tab must hide the badge with GONE.
		assertEquals(View.GONE, badge.getVisibility());
	}
}
