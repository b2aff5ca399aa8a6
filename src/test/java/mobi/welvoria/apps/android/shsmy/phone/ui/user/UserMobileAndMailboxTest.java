/*
 * Walks the mobile binding, change and unbinding screens, and the personal mailbox screen, against
 * the stub server that UserTesting.start resets before each test. Screens started by a tap are
 * taken with started or follow and opened by the test. Their results are handed back with
 * giveBack, using the intent the parent started. smsCode reads the code the stub sent to a number,
 * and server reads the account's stored fields, so each change is checked where it is stored. The
 * screens open with the account's username and current mobile as extras, built by of.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.click;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.follow;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.giveBack;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.server;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.smsCode;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.started;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.type;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.waitForDialog;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.ui.PersonSecureActivity;

/** Binding, changing and unbinding the account's mobile; opening the personal mailbox. */
@RunWith(RobolectricTestRunner.class)
public class UserMobileAndMailboxTest {

	@Before
	public void setUp() throws Exception {
		UserTesting.start();
	}

	/** Types the code the server sent on the code screen and waits for it to close. */
	private static void enterCode(UserBindValidCodeActivity code, String mobile) throws Exception {
		// The code comes from the stub for that very number, so the test does not rely on any
		// fixed code.
		type(code, R.id.txtv_checkcode, smsCode(mobile));
		click(code, R.id.ll_ok);
		// The code is checked asynchronously, and the screen closes only once the check passes.
		waitFor(code::isFinishing);
	}

	/**
	 * A null mobile stands for an account with no bound number.
	 */
	private static Intent of(String username, String mobile) {
		return new Intent().putExtra("username", username).putExtra("mobile", mobile);
	}

	@Test
	public void aMobileIsBoundWithItsSmsCode() throws Exception {
		UserBindMobileActivity bind = open(UserBindMobileActivity.class, of("lisi02", null));
		type(bind, R.id.txtv_mobile, "13600001111");
		click(bind, R.id.ll_next);
		// The bind screen starts the code screen for a result. The recorded intent is opened by
		// hand and later used by giveBack.
		Intent toCode = started(bind, UserBindValidCodeActivity.class);
		UserBindValidCodeActivity code = open(UserBindValidCodeActivity.class, toCode);
		enterCode(code, "13600001111");
		assertEquals("13600001111", server("lisi02", "mobile"));

		// Handing the code screen's result back makes the bind screen finish and return the new
		// number in its result intent.
		giveBack(bind, toCode, code);
		assertTrue(bind.isFinishing());
		assertEquals("13600001111", shadowOf(bind).getResultIntent().getStringExtra("mobile"));
	}

	@Test
	public void theBoundMobileIsChangedThenUnbound() throws Exception {
		UserBindChangeMobileActivity bound = open(UserBindChangeMobileActivity.class, of("zhangsan01", "13812345678"));
		click(bound, R.id.ll_changemobile);
		UserChangeMobileActivity change = follow(bound, UserChangeMobileActivity.class);
		type(change, R.id.txtv_curmobile, "13812345678");
		type(change, R.id.txtv_mobile, "13600003333");
		click(change, R.id.ll_next);
		// The change flow goes through the same code screen, checked against the new number.
		enterCode(follow(change, UserBindValidCodeActivity.class), "13600003333");
		assertEquals("13600003333", server("zhangsan01", "mobile"));

		// The screen is reopened with the new number, because the earlier instance was built from
		// the old extras.
		bound = open(UserBindChangeMobileActivity.class, of("zhangsan01", "13600003333"));
		click(bound, R.id.ll_unbindmobile);
		UserUnBindMobileActivity unbind = follow(bound, UserUnBindMobileActivity.class);
		type(unbind, R.id.txtv_mobile, "13600003333");
		click(unbind, R.id.ll_ok);
		waitFor(unbind::isFinishing);
		// After unbinding, the stub no longer has a mobile for the account.
		assertNull(server("zhangsan01", "mobile"));
	}

	@Test
	public void takenOrMistypedMobilesAreRefused() throws Exception {
		UserBindMobileActivity bind = open(UserBindMobileActivity.class, of("lisi02", null));
		type(bind, R.id.txtv_mobile, "15912345678");
		click(bind, R.id.ll_next);
		// Only the start of the toast is compared. String.valueOf turns a missing toast into
		// "null", so the wait keeps polling instead of throwing.
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("该手机号已经绑定e"));
		assertNull(shadowOf(bind).getNextStartedActivity());

		UserChangeMobileActivity change = open(UserChangeMobileActivity.class, of("zhangsan01", "13812345678"));
		// This current number does not match the bound one passed in the extras, so the change is
		// refused.
		type(change, R.id.txtv_curmobile, "13812340000");
		type(change, R.id.txtv_mobile, "13600003333");
		click(change, R.id.ll_next);
		waitForToast("当前手机号码输入不正确，请重新输入");

		UserUnBindMobileActivity unbind = open(UserUnBindMobileActivity.class, of("zhangsan01", "13812345678"));
		type(unbind, R.id.txtv_mobile, "13812340000");
		click(unbind, R.id.ll_ok);
		waitForToast("输入手机号码不正确，请重新输入原来绑定的手机号");
		// Neither refusal changed the number stored on the server.
		assertEquals("13812345678", server("zhangsan01", "mobile"));
	}

	@Test
	public void aMailboxIsOpenedUnderAFreeName() throws Exception {
		signIn("eshimin0003", "wang789");
		OpenUserMailboxActivity mailbox = open(OpenUserMailboxActivity.class, null);
		// The name starts with a digit, which breaks the rule quoted in the toast (a leading
		// letter, 6 to 18 characters), even though its length is within range.
		type(mailbox, R.id.mailbox_et_username, "1wangwu");
		click(mailbox, R.id.btnConfirm);
		waitForToast("输入的邮箱名称不符合规则，请输入以字母开头的6-18位字符！");
		type(mailbox, R.id.mailbox_et_username, "zhangsan2014");
		click(mailbox, R.id.btnConfirm);
		// A name that is already registered brings up a dialog instead of a toast. Pressing its
		// positive button dismisses it, and nothing is stored.
		Screens.press(waitForDialog("该邮箱地址已被注册!"), DialogInterface.BUTTON_POSITIVE);
		assertNull(server("eshimin0003", "smmail"));

		type(mailbox, R.id.mailbox_et_username, "wangwu2014");
		click(mailbox, R.id.btnConfirm);
		waitForToast("邮箱开通成功");
		assertTrue(mailbox.isFinishing());
		assertEquals("wangwu2014", server("eshimin0003", "smmail"));
	}

	@Test
	public void aUserWithoutAMobileOpensTheMailboxUnderTheUsername() throws Exception {
		signIn("zhaoliu04", "zhao456");
		OpenUserMailboxActivity mailbox = open(OpenUserMailboxActivity.class, null);
		// With no mobile bound, the screen shows its empty placeholder. Confirming without typing
		// a name opens the mailbox under the account's username.
		assertEquals("暂无", Screens.text(mailbox, R.id.mailbox_tv_mobile));
		click(mailbox, R.id.btnConfirm);
		waitForToast("邮箱开通成功");
		assertEquals("zhaoliu04", server("zhaoliu04", "smmail"));
	}

	@Test
	public void afterTheMobileIsUnboundTheMailboxShowsNoMobile() throws Exception {
		// Reaches the unbind screen the way a user does, through the security screen. The results
		// are then handed back in reverse order of starting: the unbind result to the bound-mobile
		// screen, then that screen's result to the security screen.
		signIn("zhangsan01", "abc123");
		PersonSecureActivity secure = open(PersonSecureActivity.class, null);
		click(secure, R.id.ll_bindmobile);
		Intent toBound = started(secure, UserBindChangeMobileActivity.class);
		UserBindChangeMobileActivity bound = open(UserBindChangeMobileActivity.class, toBound);
		click(bound, R.id.ll_unbindmobile);
		Intent toUnbind = started(bound, UserUnBindMobileActivity.class);
		UserUnBindMobileActivity unbind = open(UserUnBindMobileActivity.class, toUnbind);
		type(unbind, R.id.txtv_mobile, "13812345678");
		click(unbind, R.id.ll_ok);
		waitFor(unbind::isFinishing);
		giveBack(bound, toUnbind, unbind);
		giveBack(secure, toBound, bound);

		// A fresh mailbox screen, opened after the unbinding, shows the no-mobile placeholder.
		OpenUserMailboxActivity mailbox = open(OpenUserMailboxActivity.class, null);
		assertEquals("暂无", Screens.text(mailbox, R.id.mailbox_tv_mobile));
	}
}
