/*
 * Drives the find-username screen and the profile-completion screen against the stub server, which
 * UserTesting.start resets before each test. search opens a fresh find screen, fills in the real
 * name and ID number, and taps next. The result is then read from a dialog, a toast or the screen
 * that follows. profileScreen opens the fill-data screen with the account name in the "mobile"
 * extra, an empty password and the noLongin flag. server(username, key) reads back what the stub
 * stored for that account, so saves are checked at the source as well as on screen.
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
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.Screens;

/** Finding a forgotten username, and completing the profile. */
@RunWith(RobolectricTestRunner.class)
public class UserFindUsernameAndProfileTest {

	@Before
	public void setUp() throws Exception {
		UserTesting.start();
	}

	private static FindUsernameActivity search(String name, String idcard) {
		// Every call builds a new activity, so a second search in the same test never sees the
		// state of the first one.
		FindUsernameActivity find = open(FindUsernameActivity.class, null);
		type(find, R.id.et_realName, name);
		type(find, R.id.et_idCard, idcard);
		click(find, R.id.btnNext_findUsername);
		return find;
	}

	@Test
	public void usernameIsFoundByNameAndIdCard() throws Exception {
		// With a bound mobile the user is told to sign in with it.
		FindUsernameActivity find = search("张三", "310101199001010012");
		// When the account has a bound mobile, a dialog names the number, masked. Pressing its
		// negative button closes the search screen with RESULT_OK.
		Screens.press(waitForDialog("您的账号已绑定手机号138****5678,可直接使用手机号码进行登录"), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(find.isFinishing());
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(find).getResultCode());

		// Without one, the username is shown masked.
		FindVagueUsernameActivity vague = follow(search("赵六", "310101199001010020"), FindVagueUsernameActivity.class);
		assertEquals("您的用户名为zh*****4", ((TextView) vague.findViewById(R.id.tv_vagueUsername)).getText().toString());
	}

	@Test
	public void unknownOrInvalidIdentitiesFindNothing() throws Exception {
		// A well-formed ID number that no account uses gets the "not found" toast. The number
		// after it differs from an accepted one only in its last character and fails the ID format
		// check instead.
		search("张三", "310104198506150023");
		waitForToast("没有找到与该身份信息对应的账号");
		search("张三", "310101199001010013");
		waitForToast("身份证不符合输入要求，请重新输入");
	}

	private static UserFillDataActivity profileScreen() {
		// The "mobile" extra carries the account's username here, not a phone number.
		Intent intent = new Intent().putExtra("mobile", "zhangsan01").putExtra("password", "").putExtra("noLongin", true);
		return open(UserFillDataActivity.class, intent);
	}

	@Test
	public void profileIsSavedAndShownAgain() throws Exception {
		signIn("zhangsan01", "abc123");
		UserFillDataActivity fill = profileScreen();
		type(fill, R.id.txtv_sbcard, "SB0012345");
		type(fill, R.id.txtv_carcard, "沪A12345");
		type(fill, R.id.txtv_namecard, "张三");
		type(fill, R.id.txtv_idcard, "310101199001010012");
		click(fill, R.id.ll_ok);
		// A successful save shows this toast and closes the screen.
		waitForToast("补全资料成功");
		assertTrue(fill.isFinishing());
		@SuppressWarnings("unchecked")
		Map<String, Object> profile = (Map<String, Object>) server("zhangsan01", "profile");
		assertEquals("SB0012345", profile.get("sscard"));
		assertEquals("沪A12345", profile.get("carNumber"));

		UserFillDataActivity again = profileScreen();
		EditText car = (EditText) again.findViewById(R.id.txtv_carcard);
		// The reopened screen loads the saved profile asynchronously, so the test waits for the
		// car number before reading the other field.
		waitFor(() -> car.getText().toString().equals("沪A12345"));
		assertEquals("SB0012345", ((EditText) again.findViewById(R.id.txtv_sbcard)).getText().toString());
	}

	@Test
	public void profileRefusesLatinNamesAndBadIdCards() throws Exception {
		signIn("zhangsan01", "abc123");
		UserFillDataActivity fill = profileScreen();
		// The ID field is still empty at this point, yet the name error comes first, so the name
		// is checked before the ID.
		type(fill, R.id.txtv_namecard, "Zhang");
		click(fill, R.id.ll_ok);
		waitForToast("用户姓名只能输入中文");
		type(fill, R.id.txtv_namecard, "张三");
		type(fill, R.id.txtv_idcard, "310101199001010013");
		click(fill, R.id.ll_ok);
		waitForToast("身份证不符合输入要求，请重新输入");
		// Both refusals leave the screen open for correction.
		assertFalse(fill.isFinishing());
	}
}
