/*
 * Covers sign-up under Robolectric. The success path goes from the login screen to the register
 * form and the SMS code screen, then passes results back outward with giveBack until the login
 * screen starts the next screen and the session holds the new user. The refusal test checks each
 * rule by its toast, dialog or disabled button, and ends by confirming that no account was created
 * on the stub server.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.click;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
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

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import mobi.welvoria.apps.android.shsmy.phone.ui.LocusSetActivity;

@RunWith(RobolectricTestRunner.class)
public class UserRegisterTest {

	@Before
	public void setUp() throws Exception {
		// Resets backend, session and the stored SMS send times, so a code can be sent at once in
		// each test.
		UserTesting.start();
	}

	@Test
	public void registrationWithSmsCodeCreatesTheAccountAndSignsIn() throws Exception {
		LoginActivity login = open(LoginActivity.class, null);
		click(login, R.id.btnRegister4NewLogin);
		Intent toRegister = started(login, UserRegisterActivity.class);
		UserRegisterActivity register = open(UserRegisterActivity.class, toRegister);
		type(register, R.id.txtv_mobile, "13700001111");
		type(register, R.id.txtv_password, "abc12345");
		// With a valid mobile and a mixed password, next moves on to the code screen.
		click(register, R.id.ll_next);

		Intent toCode = started(register, UserFillValidCodeActivity.class);
		UserFillValidCodeActivity code = open(UserFillValidCodeActivity.class, toCode);
		type(code, R.id.txtv_checkcode, smsCode("13700001111"));
		click(code, R.id.ll_ok);
		// Finishing is the only success signal, so the server's stored password is checked after
		// it.
		Screens.waitFor(code::isFinishing);
		assertEquals("abc12345", server("13700001111", "password"));

		// The code screen's result is handed to the register form, and the form's own result is
		// then asserted to carry registersuccess.
		giveBack(register, toCode, code);
		assertTrue(shadowOf(register).getResultIntent().getBooleanExtra("registersuccess", false));
		// Given that result, the login screen starts LocusSetActivity, and the session names the
		// mobile as the username.
		giveBack(login, toRegister, register);
		started(login, LocusSetActivity.class);
		assertEquals("13700001111", UserSession.loadUserInfo().getUsername());
	}

	@Test
	public void registrationRefusesBadPasswordsKnownMobilesAndWrongCodes() throws Exception {
		UserRegisterActivity register = open(UserRegisterActivity.class, null);
		type(register, R.id.txtv_mobile, "13700001111");
		// Letters only, so the password rule refuses it.
		type(register, R.id.txtv_password, "abcdefgh");
		click(register, R.id.ll_next);
		waitForToast("密码必须同时包含数字和字母");
		// The password stays as typed before; this time the mobile fails the phone rule.
		type(register, R.id.txtv_mobile, "12345678901");
		click(register, R.id.ll_next);
		waitForToast("手机号码不符合输入要求，请重新输入");

		// A registered mobile is sent back to sign in.
		type(register, R.id.txtv_mobile, "13812345678");
		type(register, R.id.txtv_password, "abc12345");
		click(register, R.id.ll_next);
		// Confirming the dialog finishes the form and returns the mobile as the username extra, so
		// the caller can prefill sign-in.
		Screens.press(waitForDialog("该手机号已经注册，请直接登录"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(register.isFinishing());
		assertEquals("13812345678", shadowOf(register).getResultIntent().getStringExtra("username"));

		// Without the agreement, next stays off.
		UserRegisterActivity again = open(UserRegisterActivity.class, null);
		type(again, R.id.txtv_mobile, "13700001111");
		type(again, R.id.txtv_password, "abc12345");
		// After this click the agreement is not accepted, and the test expects next to be
		// disabled.
		click(again, R.id.btndeal);
		assertFalse(again.findViewById(R.id.ll_next).isEnabled());

		// A wrong SMS code registers nobody.
		Intent intent = new Intent().putExtra("mobile", "13700001111").putExtra("password", "abc12345");
		UserFillValidCodeActivity code = open(UserFillValidCodeActivity.class, intent);
		String sent = smsCode("13700001111");
		// Picks whichever of the two constants differs from the code actually sent, so the typed
		// code is always wrong.
		type(code, R.id.txtv_checkcode, sent.equals("123456") ? "654321" : "123456");
		click(code, R.id.ll_ok);
		waitForToast("验证码错误或过期");
		assertFalse(code.isFinishing());
		// No account record exists for the mobile afterwards.
		assertNull(stub.server.AccountRoutes.account("13700001111"));
	}
}
