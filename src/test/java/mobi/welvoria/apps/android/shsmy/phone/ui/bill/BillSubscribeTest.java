/*
 * Tests for confirming an account, subscribing to it with company and group pickers, and the
 * checks that refuse bad input. The result helper asserts that a screen finished with RESULT_OK
 * and hands back its result intent. Picked results reach the subscribe screen through
 * BillTesting.returnResult, which also idles the main looper so the labels update before they are
 * read.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import stub.server.BillRoutes;

@RunWith(RobolectricTestRunner.class)
public class BillSubscribeTest {

	private static Intent account(String account, String companyId, String type) {
		return new Intent().putExtra("account", account).putExtra("companyId", companyId).putExtra("type", type);
	}

	private static Intent result(Activity screen) {
		// Reading a result is only meaningful once the screen is finishing, so both conditions are
		// asserted before the intent is returned.
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		return shadowOf(screen).getResultIntent();
	}

	@Test
	public void confirmingAnAccountLeadsToSubscribingOrToItsBills() throws Exception {
		signIn("zhangsan01", "abc123");
		// 3000000002 is not yet subscribed: next asks in a dialog, and its positive button returns
		// "goSubcribe", spelled as the screen writes it.
		BillConfirmActivity screen = open(BillConfirmActivity.class, account("3000000002", "DL01", "3"));
		assertEquals("市电力公司", text(screen, R.id.txtv_company));
		click(screen, R.id.ll_next);
		waitFor(() -> dialog() != null);
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("goSubcribe", result(screen).getStringExtra("go"));
		assertEquals("3000000002", result(screen).getStringExtra("account"));

		// 1000000001 needs no dialog and the screen finishes by itself with "goNext", keeping the
		// company extra.
		BillConfirmActivity subscribed = open(BillConfirmActivity.class, account("1000000001", "SF01", "1"));
		click(subscribed, R.id.ll_next);
		waitFor(subscribed::isFinishing);
		assertEquals("goNext", result(subscribed).getStringExtra("go"));
		assertEquals("SF01", result(subscribed).getStringExtra("companyId"));
	}

	@Test
	public void theAccountIsCheckedBeforeAnyQuery() throws Exception {
		signIn("zhangsan01", "abc123");
		// An empty account is refused with a toast before any query; the six-digit "300000" then
		// fails the length check.
		BillConfirmActivity screen = open(BillConfirmActivity.class, account("", "DL01", "3"));
		click(screen, R.id.ll_next);
		assertEquals("请输入户号", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.txtv_account)).setText("300000");
		click(screen, R.id.ll_next);
		assertEquals("户号长度不对，请输入 10 个数字的户号", ShadowToast.getTextOfLatestToast());

		// Declining the subscription of an account with no bill this month: the next try says so.
		((EditText) screen.findViewById(R.id.txtv_account)).setText("3000000003");
		// 3000000003 has no bill this month; declining the subscribe dialog and then retrying
		// shows the no-bill message while the screen stays open.
		click(screen, R.id.ll_next);
		waitFor(() -> dialog() != null);
		press(dialog(), AlertDialog.BUTTON_NEGATIVE);
		click(screen, R.id.ll_next);
		assertEquals("您输入的账单本月尚未开账或已经支付，暂无账单", shadowOf(dialog()).getMessage().toString());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void subscribingWithAPickedCompanyAndGroup() throws Exception {
		BillRoutes server = signIn("zhangsan01", "abc123");
		// Opened with no extras, the screen shows a default company before anything is picked.
		BillSubscribeActivity screen = open(BillSubscribeActivity.class, null);
		assertEquals("市电力公司", text(screen, R.id.txtv_company));

		click(screen, R.id.ll_company);
		// Company and group are picked through startActivityForResult; the same intent opens the
		// picker, so the request code matches when the result comes back.
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		BillCompanyActivity companies = open(BillCompanyActivity.class, pick.intent);
		ListView list = companies.findViewById(R.id.lstv_billList);
		// Two companies are listed; row 1 returns id "DL02".
		assertEquals(2, rows(list));
		row(list, 1).performClick();
		assertEquals("DL02", result(companies).getStringExtra("id"));
		returnResult(screen, pick, companies);
		assertEquals("郊区电力公司", text(screen, R.id.txtv_company));

		click(screen, R.id.ll_groupname);
		pick = shadowOf(screen).getNextStartedActivityForResult();
		BillGroupActivity groups = open(BillGroupActivity.class, pick.intent);
		// Picking group row 2 ends up as groupId 3 in the saved subscription.
		row(groups.findViewById(R.id.lstv_billList), 2).performClick();
		returnResult(screen, pick, groups);
		assertEquals("房东", text(screen, R.id.txtv_groupname));

		((EditText) screen.findViewById(R.id.txtv_account)).setText("30000004");
		((EditText) screen.findViewById(R.id.txtv_mobile)).setText("13812345678");
		click(screen, R.id.ll_ok);
		waitFor(screen::isFinishing);
		assertEquals("订阅成功！", ShadowToast.getTextOfLatestToast());
		// Reads back the subscription the stub server stored for the account the test typed.
		BillRoutes.Subscription s = server.subscriptions.stream()
				.filter(x -> x.account.equals("30000004")).findFirst().get();
		assertEquals("zhangsan01 DL02 3 13812345678", s.userName + " " + s.companyId + " " + s.groupId + " " + s.telephone);
	}

	@Test
	public void subscribingRefusesABadPhoneAnUncheckedAgreementAndARepeat() throws Exception {
		signIn("zhangsan01", "abc123");
		// The extras prefill the company and the account fields.
		BillSubscribeActivity screen = open(BillSubscribeActivity.class, account("1000000001", "SF01", "1"));
		assertEquals("城投自来水公司", text(screen, R.id.txtv_company));
		assertEquals("1000000001", text(screen, R.id.txtv_account));
		((EditText) screen.findViewById(R.id.txtv_mobile)).setText("12345678901");
		// A mobile number beginning with "12" fails the phone check.
		click(screen, R.id.ll_ok);
		assertEquals("手机号码不符合输入要求，请重新输入", ShadowToast.getTextOfLatestToast());

		// btndeal toggles the agreement: unchecked, the ok button is disabled, and the second
		// click checks it again.
		click(screen, R.id.btndeal);
		assertFalse(screen.findViewById(R.id.ll_ok).isEnabled());
		click(screen, R.id.btndeal);

		((EditText) screen.findViewById(R.id.txtv_mobile)).setText("13812345678");
		// 1000000001 is already subscribed, so the server refuses it and the screen stays open.
		click(screen, R.id.ll_ok);
		waitFor(() -> "订阅失败，该账单已订阅！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void theCompanyPickerLoadsUnitsWhenNoneAreCachedAndBackReturnsTheChecked() throws Exception {
		// Screens.signIn is used instead of BillTesting.signIn, so no service units are cached and
		// the picker has to load its own.
		Screens.signIn("zhangsan01", "abc123");
		// Type "2" with an empty companyId yields a one-row list of that type's companies.
		BillCompanyActivity screen = open(BillCompanyActivity.class, new Intent().putExtra("type", "2").putExtra("companyId", ""));
		ListView list = screen.findViewById(R.id.lstv_billList);
		waitFor(() -> rows(list) == 1);
		// Back returns the checked company, "RQ01", together with its name.
		click(screen, R.id.btn_view_back);
		assertEquals("RQ01", result(screen).getStringExtra("id"));
		assertEquals("大众燃气公司", result(screen).getStringExtra("company"));
	}
}
