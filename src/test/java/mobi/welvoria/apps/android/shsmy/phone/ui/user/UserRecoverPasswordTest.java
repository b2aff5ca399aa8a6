/*
 * Drives the forgotten-password screens under Robolectric against the local backend. Each test
 * opens a screen, types into its fields and clicks, then waits for the intent the app starts and
 * opens that screen by hand. Three paths end in a changed password or a filed service request,
 * which the test checks on the stub server's stored account. A fourth walks the refusals and
 * checks that the stored password keeps its seed value. Results only travel back through giveBack,
 * innermost screen first.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.click;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.follow;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.giveBack;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.server;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.smsCode;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.started;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.type;
import static mobi.welvoria.apps.android.shsmy.phone.ui.user.UserTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;
import stub.server.AccountRoutes;

@RunWith(RobolectricTestRunner.class)
public class UserRecoverPasswordTest {

	/**
	 * Runs before every test, so each one starts from the seed accounts with nobody signed in and
	 * no SMS countdown running; the stored-password assertions depend on this reset.
	 */
	@Before
	public void setUp() throws Exception {
		UserTesting.start();
	}

	/** Types the account and the captcha the screen drew, and goes on to the list of methods. */
	private static FindPwdMethodActivity methodsFor(ForgetPwdActivity forget, String username) throws Exception {
		type(forget, R.id.et_username, username);
		// The captcha is read from the screen's own authCode field, so this always matches; the
		// refusal test appends a character to make it wrong.
		type(forget, R.id.et_auth_code, forget.authCode);
		click(forget, R.id.btnNext_forgetPwd);
		// follow waits for the started intent, checks its target class and opens that class with
		// the same intent.
		return follow(forget, FindPwdMethodActivity.class);
	}

	/**
	 * Clicks a row by position; the row view passed is null and the id equals the position, so
	 * only those two numbers reach the list's click listener.
	 */
	private static void pick(Activity methods, int position) {
		ListView list = (ListView) methods.findViewById(R.id.lv_method);
		list.performItemClick(null, position, position);
	}

	/**
	 * Success shows only as the screen finishing, so this waits for that; callers pass only
	 * passwords the rules accept, since a refused one leaves the screen open.
	 */
	private static void resetTo(ResetPwdActivity reset, String password) throws Exception {
		type(reset, R.id.et_newPwd, password);
		click(reset, R.id.btn_resetPwd);
		Screens.waitFor(reset::isFinishing);
	}

	@Test
	public void bySmsCodeAndIdCardSetsANewPassword() throws Exception {
		ForgetPwdActivity forget = open(ForgetPwdActivity.class, null);
		FindPwdMethodActivity methods = methodsFor(forget, "zhangsan01");
		// This account gets three method rows and row 0 leads to the mobile path; the second
		// account below gets two, and its row 0 leads to the question path instead.
		assertEquals(3, ((ListView) methods.findViewById(R.id.lv_method)).getAdapter().getCount());
		pick(methods, 0);
		// The intent is kept rather than followed, because giveBack later needs it as the request
		// to answer.
		Intent toMobile = started(methods, FindPwdByMobileActivity.class);
		FindPwdByMobileActivity byMobile = open(FindPwdByMobileActivity.class, toMobile);
		// smsCode blocks until the stub server holds a code for this mobile, so reaching the next
		// line means one was sent.
		type(byMobile, R.id.et_mobile_code, smsCode("13812345678"));
		click(byMobile, R.id.btnNext_byMobile);

		Intent toIdCard = started(byMobile, FindPwdIdCardInfoActivity.class); // a real-name account proves its ID too
		FindPwdIdCardInfoActivity idCard = open(FindPwdIdCardInfoActivity.class, toIdCard);
		type(idCard, R.id.et_idcard, "310101199001010012");
		click(idCard, R.id.btnNext_idCard);
		Intent toReset = started(idCard, ResetPwdActivity.class);
		ResetPwdActivity reset = open(ResetPwdActivity.class, toReset);
		resetTo(reset, "new2024pw");
		// Read from the stub server's account record directly, not through the app.
		assertEquals("new2024pw", server("zhangsan01", "password"));

		// Results are passed back innermost first, and each giveBack asserts the child is
		// finishing. That lets the username climb from the reset screen up to the method list.
		giveBack(idCard, toReset, reset);
		giveBack(byMobile, toIdCard, idCard);
		giveBack(methods, toMobile, byMobile);
		// The method list ends with the account name as its result extra, for whatever screen
		// opened it.
		assertEquals("zhangsan01", shadowOf(methods).getResultIntent().getStringExtra("username"));
	}

	@Test
	public void bySecurityQuestionSetsANewPassword() throws Exception {
		FindPwdMethodActivity methods = methodsFor(open(ForgetPwdActivity.class, null), "lisi02");
		assertEquals(2, ((ListView) methods.findViewById(R.id.lv_method)).getAdapter().getCount());
		pick(methods, 0);
		FindPwdByQuestionActivity question = follow(methods, FindPwdByQuestionActivity.class);
		// The question shown must be the one stored for this account.
		assertEquals("您的出生地是？", ((TextView) question.findViewById(R.id.tv_question)).getText().toString());
		type(question, R.id.et_answer, "上海");
		click(question, R.id.btnNext_byQuestion);
		resetTo(follow(question, ResetPwdActivity.class), "shanghai99");
		assertEquals("shanghai99", server("lisi02", "password"));
	}

	@Test
	public void byManualServiceFilesARequestWithThePhoto() throws Exception {
		FindPwdMethodActivity methods = methodsFor(open(ForgetPwdActivity.class, null), "lisi02");
		// For this account, row 1 is the manual service path.
		pick(methods, 1);
		FindPwdByPersonActivity person = follow(methods, FindPwdByPersonActivity.class);
		type(person, R.id.et_mobile, "13600002222");
		click(person, R.id.btnNext_byPerson);
		ApplyInfoActivity apply = follow(person, ApplyInfoActivity.class);
		type(apply, R.id.et_realName, "李四");
		type(apply, R.id.et_idCard, "310104198506150023");
		click(apply, R.id.btnNext_submitApply);
		// The first submit carries no photo, so it is refused with this toast and the form stays
		// open.
		waitForToast("请确认是否已添加本人与证件合照");

		click(apply, R.id.btn_capture);
		Intent toPhoto = started(apply, UserPhotoActivity.class);
		// Writes a real 8x8 PNG into the cache dir, so the later upload has a nonzero size for the
		// photoSize check.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Stands in for the photo screen's answer: result code 400 with the file path under the
		// url extra, which the second submit then sends.
		shadowOf(apply).receiveResult(toPhoto, 400, new Intent().putExtra("url", photo.getPath()));
		click(apply, R.id.btnNext_submitApply);
		started(apply, FindPwdByPersonResultActivity.class);

		// The stub server keeps every filed request; a count of exactly one shows the refused
		// first submit filed nothing.
		List<Map<String, Object>> requests = AccountRoutes.serviceRequests();
		assertEquals(1, requests.size());
		assertEquals("lisi02", requests.get(0).get("username"));
		assertEquals("13600002222", requests.get(0).get("mobile"));
		assertEquals("1", requests.get(0).get("type")); // "1": send a new password
		assertTrue(((Number) requests.get(0).get("photoSize")).intValue() > 0);
	}

	@Test
	public void wrongCaptchaUnknownAccountWrongAnswersAndWeakPasswordsAreRefused() throws Exception {
		ForgetPwdActivity forget = open(ForgetPwdActivity.class, null);
		type(forget, R.id.et_username, "zhangsan01");
		type(forget, R.id.et_auth_code, forget.authCode + "x");
		click(forget, R.id.btnNext_forgetPwd);
		waitForToast("输入的验证码为空或者不正确，请重新输入！");
		type(forget, R.id.et_username, "nobody99");
		type(forget, R.id.et_auth_code, forget.authCode);
		click(forget, R.id.btnNext_forgetPwd);
		waitForToast("此账号不存在");

		// Opens the question screen directly with the extras the method list would pass, skipping
		// the earlier steps.
		Intent lisi = new Intent().putExtra("username", "lisi02").putExtra("question", "您的出生地是？");
		FindPwdByQuestionActivity question = open(FindPwdByQuestionActivity.class, lisi);
		type(question, R.id.et_answer, "北京");
		click(question, R.id.btnNext_byQuestion);
		waitForToast("密保问题与答案不匹配，请重新输入！");

		FindPwdIdCardInfoActivity idCard = open(FindPwdIdCardInfoActivity.class, new Intent().putExtra("username", "zhangsan01"));
		type(idCard, R.id.et_idcard, "310104198506150023");
		click(idCard, R.id.btnNext_idCard);
		waitForToast("身份证号与用户名不匹配，请重新输入！");

		ResetPwdActivity reset = open(ResetPwdActivity.class, new Intent().putExtra("username", "lisi02"));
		type(reset, R.id.et_newPwd, "onlyletters");
		click(reset, R.id.btn_resetPwd);
		waitForToast("密码必须同时数字和字母！");
		// Has no letters-only problem, but equals the username.
		type(reset, R.id.et_newPwd, "lisi02");
		click(reset, R.id.btn_resetPwd);
		waitForToast("密码不能与用户名相同！");
		// After both refusals the screen is still open and the server still holds the seeded
		// password.
		assertFalse(reset.isFinishing());
		assertEquals("pass888", server("lisi02", "password"));
	}
}
