/*
 * Exercises SHDynamicActivity's three tabs under Robolectric, signed in as zhangsan01. The tests
 * reach into the fragments' package-visible fields (adapter, indicators, titleContainer, listView,
 * handler, flipTask). They call the fragments' gesture and scroll listener methods directly
 * instead of dispatching touches. Loads are asynchronous, so each check of server data comes after
 * a waitForIgnoringExceptions on the field it reads.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.next;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.texts;
import static mobi.welvoria.apps.android.shsmy.phone.fragment.PortalTesting.waitForIgnoringExceptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.ui.SHDynamicActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.SHDynamicDetailActivity;

/** The social-dynamics screen's tabs: today's news, published notices, the tour gateway. */
@RunWith(RobolectricTestRunner.class)
public class PortalNewsTest {

	@Before
	public void setUp() throws Exception {
		Screens.signIn("zhangsan01", "abc123");
	}

	@Test
	public void todayTabShowsHeadlinesAndNewsAndPagesOn() throws Exception {
		SHDynamicActivity screen = open(SHDynamicActivity.class, null);
		TodayViewFragment today = (TodayViewFragment) screen.getSupportFragmentManager().findFragmentByTag("todayViewFragment");
		// Waits until there are 10 news items and 2 headline indicators, meaning two headlines to
		// flip between.
		waitForIgnoringExceptions(() -> today.adapter.getCount() == 10 && today.indicators.length == 2);
		assertEquals("樱花节开幕", texts(today.titleContainer).get(0));
		assertEquals("菜价周报", ((NewsInfo) today.adapter.getItem(0)).getTitle());

		// A fling from x 300 to x 100 with velocity -1000 moves left. The fragment takes this as a
		// move to the next headline, so the first title shown changes.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 50, 0);
		MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 50, 0);
		today.onFling(down, up, -1000, 0);
		assertEquals("地铁新线今日开通", texts(today.titleContainer).get(0));

		// Builds a fresh row for item 0 and clicks it; the detail screen gets that item's title
		// and source as extras.
		today.adapter.getView(0, null, today.listView).performClick();
		Intent detail = next(screen);
		assertEquals(SHDynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("菜价周报", detail.getStringExtra("title"));
		assertEquals("来源:市商务委", detail.getStringExtra("from"));

		// These calls imitate scrolling to the end of the list. The reported window (first item 2,
		// 11 visible of 14) reaches the last row, since 2 + 11 = 13, the last index. The change to
		// idle after a touch scroll is followed by the next page, which takes the list from 10 to
		// 12 items.
		today.onScroll(today.listView, 2, 11, 14);
		today.onScrollStateChanged(today.listView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		today.onScrollStateChanged(today.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitForIgnoringExceptions(() -> today.adapter.getCount() == 12);
		assertEquals("社区医院延长门诊时间", ((NewsInfo) today.adapter.getItem(11)).getTitle());
	}

	@Test
	public void todayTabSchedulesNoFlipForANewsFetchThatFailsAfterTheScreenIsGone() throws Exception {
		// A controller lets the test run the activity's lifecycle down to destroy itself.
		ActivityController<SHDynamicActivity> screen = Screens.controller(SHDynamicActivity.class, null);
		waitForIgnoringExceptions(() -> ((TodayViewFragment) screen.get().getSupportFragmentManager().findFragmentByTag("todayViewFragment")).indicators.length == 2);
		TodayViewFragment today = (TodayViewFragment) screen.get().getSupportFragmentManager().findFragmentByTag("todayViewFragment");
		// After destroy, the handler still takes messages. The one sent here (what 13, null
		// object) is run by idle and must leave no flipTask queued on the handler.
		screen.pause().stop().destroy();
		today.handler.sendMessage(today.handler.obtainMessage(13, null));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(today.handler.hasCallbacks(today.flipTask));
	}

	@Test
	public void publishTabListsNoticesNewestFirstAndExpandsOne() throws Exception {
		SHDynamicActivity screen = open(SHDynamicActivity.class, null);
		screen.findViewById(R.id.ll_shpublish).performClick();
		// Until the tab's fragment is added, the lookup gives null and the lambda throws, which is
		// why this wait is the exception-ignoring one.
		waitForIgnoringExceptions(() -> ((ShPublishFragment) screen.getSupportFragmentManager().findFragmentByTag("shPublishFragment")).adapter.getCount() == 3);
		ShPublishFragment publish = (ShPublishFragment) screen.getSupportFragmentManager().findFragmentByTag("shPublishFragment");
		// Row 0 is the notice expected first, and its detail starts hidden.
		View row = publish.adapter.getView(0, null, publish.listView);
		assertEquals("居住证积分办理指南", ((TextView) row.findViewById(R.id.txtv_title)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.txtv_detail).getVisibility());
		row.findViewById(R.id.btnexpand).performClick();
		// Binds position 0 again into the same row, so the asserts see the state the expand click
		// left: the button reads 收起 and the detail is shown.
		row = publish.adapter.getView(0, row, publish.listView);
		assertEquals("收起", ((TextView) row.findViewById(R.id.btnexpand)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.txtv_detail).getVisibility());
		assertEquals("居住证积分办理流程说明。", ((TextView) row.findViewById(R.id.txtv_detail)).getText().toString());
	}

	@Test
	public void tourTabOpensTheGatewayForTheUser() throws Exception {
		SHDynamicActivity screen = open(SHDynamicActivity.class, null);
		screen.findViewById(R.id.ll_tour).performClick();
		waitForIgnoringExceptions(() -> screen.getSupportFragmentManager().findFragmentByTag("tourFragment").getView() != null);
		WebView web = (WebView) screen.getSupportFragmentManager().findFragmentByTag("tourFragment").getView().findViewById(R.id.webView);
		// The gateway URL carries the username, the real name percent-encoded as UTF-8, the
		// session's mailsessionid as key, the id card number, and the userid with its u- prefix.
		// The key is read from the session rather than written out.
		assertEquals(AppConfig.serverAddress + "/leyou/basic/getway?username=zhangsan01&realname=%E5%BC%A0%E4%B8%89&key="
				+ UserSession.loadUserInfo().getMailsessionid() + "&idcard=310101199001010012&userid=u-zhangsan01",
				shadowOf(web).getLastLoadedUrl());
	}
}
