/*
 * Robolectric tests that drive an account's bills from the list through the pay screen and the
 * chat app's callback screen, and then through the payment history. account builds the extras the
 * bill screens read. installChatApp registers the chat app's package so the pay screen goes ahead
 * instead of prompting. payWithChatApp covers everything up to the submit, and chatAppAnswers
 * covers the callback, so a test can set up state before the flow and inspect the stub server's
 * orders after it. Each test first calls BillTesting.signIn, which returns the stub server routes
 * whose orders the tests read back.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.click;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.press;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.text;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ui.bill.BillTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.wxapi.WXPayEntryActivity;
import stub.server.BillRoutes;

@RunWith(RobolectricTestRunner.class)
public class BillPayTest {

	/**
	 * Only the account varies between tests; the company "DL01" and type "3" are the same for
	 * every call, so all these bills belong to one company.
	 */
	private static Intent account(String account) {
		return new Intent().putExtra("account", account).putExtra("companyId", "DL01").putExtra("type", "3");
	}

	private static void installChatApp() {
		PackageInfo chat = new PackageInfo();
		chat.packageName = "com.tencent.mm";
		// Registering this package name with the shadow package manager is what lets the pay flow
		// start; payingNeedsAModeAndTheChatApp skips it and gets the install prompt instead.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(chat);
	}

	/** Opens the account's bills, goes to pay the preselected one, picks the chat app and submits. */
	private static BillPayActivity payWithChatApp(String account) throws Exception {
		BillItemActivity bills = open(BillItemActivity.class, account(account));
		// The pay button is waited on rather than clicked at once, because it turns visible only
		// once the screen has its bills, as the first test shows after the rows load.
		waitFor(() -> bills.findViewById(R.id.ll_GoPay).getVisibility() == View.VISIBLE);
		click(bills, R.id.ll_GoPay);
		// The pay screen is opened with the very intent the bill list started, so it receives the
		// amount and billInfo extras that list put in.
		BillPayActivity pay = open(BillPayActivity.class, shadowOf(bills).getNextStartedActivity());
		ListView modes = pay.findViewById(R.id.lstv_billPayModeList);
		// The list offers two pay modes, and row 0 is the one the chat app install check applies
		// to; without a picked row, submitting only shows a toast.
		waitFor(() -> rows(modes) == 2);
		row(modes, 0).performClick();
		click(pay, R.id.ll_PayOK);
		// The neutral button of the dialog that appears after submitting is the one that carries
		// the payment on.
		press(dialog(), AlertDialog.BUTTON_NEUTRAL);
		return pay;
	}

	/** The chat app's answer arrives at its callback screen, which hands it to the pay screen. */
	private static void chatAppAnswers(BillPayActivity pay) throws Exception {
		// The pay screen starts the callback screen asynchronously, so this waits until it has
		// started something before reading it.
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent answer = shadowOf(pay).getNextStartedActivity();
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		// Created from that intent, the callback screen finishes straight away; the pay screen
		// finishing afterwards shows the answer reached it.
		assertTrue(open(WXPayEntryActivity.class, answer).isFinishing());
		waitFor(pay::isFinishing);
	}

	@Test
	public void anAccountsBillsAreListedWithTheUnpaidOneReadyToPay() throws Exception {
		signIn("zhangsan01", "abc123");
		BillItemActivity screen = open(BillItemActivity.class, account("3000000001"));
		ListView list = screen.findViewById(R.id.lstv_billList);
		// The seeded account 3000000001 has three bills, with the unpaid one in row 0 and a paid
		// one in row 1.
		waitFor(() -> rows(list) == 3);
		assertEquals("市电力公司", text(screen, R.id.txtv_company));
		assertEquals("未销账", text(row(list, 0), R.id.txtv_billStatus));
		assertEquals("123.45元", text(row(list, 0), R.id.txtv_billNum));
		assertEquals("已支付", text(row(list, 1), R.id.txtv_billStatus));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_GoPay).getVisibility());

		// The detail button opens the detail screen for the unpaid bill's month, 201403.
		click(screen, R.id.btndetail);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(BillDetail_DLActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("201403", detail.getStringExtra("month"));
		click(screen, R.id.ll_GoPay);
		Intent pay = shadowOf(screen).getNextStartedActivity();
		// The pay intent carries the amount as a double and billInfo as JSON text whose detailId
		// joins account and month, giving "3000000001-201403".
		assertEquals(123.45, pay.getDoubleExtra("amount", 0), 0.001);
		assertTrue(pay.getStringExtra("billInfo").contains("\"detailId\":\"3000000001-201403\""));
	}

	@Test
	public void anUnknownAccountHasNoBillsAndTheScreenCloses() throws Exception {
		signIn("zhangsan01", "abc123");
		BillItemActivity screen = open(BillItemActivity.class, account("3999999999"));
		// For an account with no bills a dialog appears instead of rows; its positive button
		// closes the screen.
		waitFor(() -> dialog() != null);
		assertEquals("你本月的账单尚未开账或已支付", shadowOf(dialog()).getMessage().toString());
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void payingThroughTheChatAppSettlesTheBill() throws Exception {
		BillRoutes server = signIn("zhangsan01", "abc123");
		installChatApp();
		// Only this test sets the pay result before paying; anUnansweredPaymentLeavesTheBillUnpaid
		// runs the same flow without it and ends with a cancelled order.
		com.tencent.b.b.g.c.setPayResult(0);
		BillPayActivity pay = payWithChatApp("3000000002");
		chatAppAnswers(pay);
		assertEquals("支付回调成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		// Picks the order the stub server recorded for this user; get throws if the flow recorded
		// none, which fails the test.
		BillRoutes.Order order = server.orders.values().stream().filter(o -> o.userName.equals("zhangsan01")).findFirst().get();
		// Joining status, month and price into one string checks all three at once; status "1"
		// marks the order as settled.
		assertEquals("1 201403 64.2", order.status + " " + order.month + " " + order.price);
		BillItemActivity again = open(BillItemActivity.class, account("3000000002"));
		ListView list = again.findViewById(R.id.lstv_billList);
		// Once reopened, this account lists a single bill, now shown as paid.
		waitFor(() -> rows(list) == 1);
		assertEquals("已支付", text(row(list, 0), R.id.txtv_billStatus));
	}

	@Test
	public void anUnansweredPaymentLeavesTheBillUnpaid() throws Exception {
		BillRoutes server = signIn("zhangsan01", "abc123");
		installChatApp();
		chatAppAnswers(payWithChatApp("3000000001"));
		BillRoutes.Order order = server.orders.values().stream().filter(o -> o.userName.equals("zhangsan01")).findFirst().get();
		// An unanswered payment leaves the order at status "-1" with the reason text the callback
		// supplied.
		assertEquals("-1 用户取消", order.status + " " + order.reason);
		BillItemActivity again = open(BillItemActivity.class, account("3000000001"));
		ListView list = again.findViewById(R.id.lstv_billList);
		// All three bills are still listed, and row 0 keeps its unpaid status.
		waitFor(() -> rows(list) == 3);
		assertEquals("未销账", text(row(list, 0), R.id.txtv_billStatus));
	}

	@Test
	public void payingNeedsAModeAndTheChatApp() throws Exception {
		signIn("zhangsan01", "abc123");
		BillItemActivity bills = open(BillItemActivity.class, account("3000000001"));
		waitFor(() -> bills.findViewById(R.id.ll_GoPay).getVisibility() == View.VISIBLE);
		click(bills, R.id.ll_GoPay);
		BillPayActivity pay = open(BillPayActivity.class, shadowOf(bills).getNextStartedActivity());
		assertEquals("￥123.45", text(pay, R.id.txtv_billnum));
		ListView modes = pay.findViewById(R.id.lstv_billPayModeList);
		waitFor(() -> rows(modes) == 2);
		// Submitting before any mode is picked stops at a toast.
		click(pay, R.id.ll_PayOK);
		assertEquals("请选择支付方式!", ShadowToast.getTextOfLatestToast());
		row(modes, 0).performClick();
		click(pay, R.id.ll_PayOK);
		// With a mode picked but the chat app not installed, an install dialog appears, no
		// activity starts and the pay screen stays open.
		assertEquals("您需要安装微信以完成支付，点击确定进入微信官方网站", shadowOf(dialog()).getMessage().toString());
		assertNull(shadowOf(pay).getNextStartedActivity());
		assertFalse(pay.isFinishing());
	}

	@Test
	public void theHistoryListsPaymentsByMonthTenMonthsAPage() throws Exception {
		BillRoutes server = signIn("zhangsan01", "abc123");
		// Seeds eleven orders for months 201301 to 201311, so one more than a single page holds.
		for (int i = 0; i < 11; i++) {
			BillRoutes.Order o = new BillRoutes.Order();
			o.orderId = "H" + i;
			o.orderCode = "H" + i;
			o.createTime = "2014-01-01 10:00";
			o.userName = "zhangsan01";
			o.account = "1000000001";
			o.companyId = "SF01";
			o.type = "1";
			o.month = String.valueOf(201301 + i);
			// Only i == 10, month 201301 + 10 = 201311, is paid; every other order has the failed
			// status "-1".
			o.status = i == 10 ? "1" : "-1";
			o.price = 10.5;
			server.orders.put(o.orderId, o);
		}
		BillHistoryActivity screen = open(BillHistoryActivity.class, null);
		ListView list = screen.findViewById(R.id.lstv_billList);
		// The first page holds ten rows, newest month first, so 201301 is left for the next page.
		waitFor(() -> rows(list) == 10);
		View newest = row(list, 0);
		// Row 0 is 201311, shown as year and month, with its price and the water type that type
		// "1" maps to.
		assertEquals("2013年11月", text(newest, R.id.txtv_month));
		assertEquals("10.5", text(newest, R.id.txtv_sum));
		assertEquals("已付费", text(newest, R.id.txtv_billstatus));
		assertEquals("水费", text(newest, R.id.txtv_type));
		// Row 1, 201310, has status "-1" and shows the failed text.
		assertEquals("支付失败", text(row(list, 1), R.id.txtv_billstatus));

		// Each onRetry fetches the next page: the first brings the eleventh row, and the second
		// finds nothing more and shows a toast.
		screen.loadMoreListener.onRetry();
		waitFor(() -> rows(list) == 11);
		screen.loadMoreListener.onRetry();
		waitFor(() -> "没有更多数据了!".equals(ShadowToast.getTextOfLatestToast()));
	}
}
