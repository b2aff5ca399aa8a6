/*
 * Tests the points campaign screens: the points hub, the lottery, red packets, earning points by
 * following and sharing, and the share screen. Each test signs in a different account, so the
 * points and packets that account has on the backend decide each outcome. Points are read through
 * UserService.getJifen after each step.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.ui.UiTesting.started;
import static mobi.welvoria.apps.android.shsmy.phone.ui.UiTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.service.user.UserService;

/** The points campaign: points hub, lottery, red packets, earning points, sharing. */
@RunWith(RobolectricTestRunner.class)
public class UiPointsTest {

	@Test
	public void spreadShowsThePointsAndCanHideTheLottery() throws Exception {
		signIn("zhangsan01", "abc123");
		SpreadActivity spread = open(SpreadActivity.class, new Intent().putExtra(SpreadActivity.IS_FIRST_KEY, true));
		// Waits for this account's points count of 30 to load.
		waitFor(() -> "30".equals(spread.creditsText.getText().toString()));
		assertEquals(View.VISIBLE, spread.findViewById(R.id.llRward).getVisibility());

		((CheckBox) spread.findViewById(R.id.ck)).setChecked(true);
		// Ticking the box stores LotteryisVisible as false in the cache preferences.
		assertFalse(UserSession.getInstance().getCachePrefs().getBoolean("LotteryisVisible", true));
		spread.findViewById(R.id.imgCJ).performClick();
		assertEquals(LotteryActivity.class.getName(), started(spread));
	}

	@Test
	public void lotteryWinsLosesThenRunsOutOfPointsAndThePacketIsListed() throws Exception {
		signIn("eshimin0003", "wang789");
		LotteryActivity lottery = open(LotteryActivity.class, null);
		// The first draw wins a prize, the second loses, and the third fails for lack of points.
		lottery.lotteryImage.performClick();
		waitFor(() -> lottery.doItAgainLayout.getVisibility() == View.VISIBLE);
		assertEquals("恭喜您获得二等奖：Happy购电子券20元", lottery.tipText.getText().toString());

		lottery.doItAgainImage.performClick();
		waitFor(() -> lottery.tipText.getText().toString().startsWith("您没有拿到红包"));
		assertEquals(View.VISIBLE, lottery.doItAgainImage.getVisibility());

		lottery.doItAgainImage.performClick();
		waitFor(() -> "您的积分不够！".equals(lottery.tipText.getText().toString()));
		assertEquals(View.VISIBLE, lottery.earnImage.getVisibility());
		assertEquals(View.GONE, lottery.doItAgainImage.getVisibility());
		// After the three draws, 5 points remain; the earn button shows and the draw-again button
		// hides.
		assertEquals("5", UserService.getJifen());

		PacketActivity packets = open(PacketActivity.class, null);
		// The adapter exists only once the packet list has arrived; row 0 is the prize won above.
		waitFor(() -> packets.packetAdapter != null);
		View row = packets.packetAdapter.getView(0, null, packets.packetList);
		assertEquals("Happy购电子券20元", ((TextView) row.findViewById(R.id.txtPacket)).getText().toString());
	}

	@Test
	public void noPacketsShowsTheDrawPicture() throws Exception {
		signIn("lisi02", "pass888");
		PacketActivity packets = open(PacketActivity.class, null);
		// An account with no packets gets a toast and the draw picture, which leads to the
		// lottery.
		waitForToast("您没有红包！");
		assertEquals(View.VISIBLE, packets.packetImageLayout.getVisibility());
		packets.findViewById(R.id.imgDoIt).performClick();
		assertEquals(LotteryActivity.class.getName(), started(packets));
	}

	@Test
	public void followingAndSharingEarnPoints() throws Exception {
		signIn("zhaoliu04", "zhao456");
		CreditsActivity credits = open(CreditsActivity.class, null);
		// The progress dialog closing marks the follow status as loaded, so the follow button's
		// visibility can be checked.
		waitFor(() -> !credits.progressDialog.isShowing());
		assertEquals(View.VISIBLE, credits.sinaFollowImage.getVisibility());

		credits.sinaFollowImage.performClick();
		waitForToast("关注成功！");
		assertEquals(View.GONE, credits.sinaFollowImage.getVisibility());
		// Following brings this account to 10 points, and sharing below raises it to 15.
		assertEquals("10", UserService.getJifen());
		assertTrue(UserService.isFollow());

		// External storage is reported as mounted before the share button is pressed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		credits.findViewById(R.id.imgSinaShare).performClick();
		waitForToast("分享成功！");
		assertEquals("15", UserService.getJifen());

		// the personal centre syncs the profile; the next time it opens it shows the points won
		open(PersonCenterActivity.class, null);
		waitFor(() -> "15".equals(UserSession.loadUserInfo().getJifen()));
		PersonCenterActivity centre = open(PersonCenterActivity.class, null);
		assertEquals("15积分", ((TextView) centre.findViewById(R.id.account_tv_score)).getText().toString());
	}

	@Test
	public void shareScreenSharesToWeiboAndCloses() throws Exception {
		signIn("zhaoliu04", "zhao456");
		ShareActivity share = open(ShareActivity.class, new Intent().putExtra("title", "办事指南")
				.putExtra("text", "社保卡申领").putExtra("shareurl", "/guide/1"));
		share.findViewById(R.id.imgSinaShare).performClick();
		waitForToast("分享成功");
		assertTrue(share.isFinishing());
		// After a successful share, the share screen closes with RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
	}
}
