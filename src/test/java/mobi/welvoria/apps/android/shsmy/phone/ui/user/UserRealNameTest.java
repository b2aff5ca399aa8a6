/*
 * Goes through real-name verification for one signed-in account, checking the outcome on the
 * server and on screen. methods types the name and ID on the upgrade screen and moves on to the
 * list of methods. pick chooses a method by list position: 0 is serial number, 1 is collective
 * code, 2 is ID photo, and 3 is the chat-platform code, which opens the collective screen. server
 * reads back the account's verification fields, so the tests see both the result and the stored
 * name, ID and verify state.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.click;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.text;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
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

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.PersonInfoActivity;

/** Real-name verification: by serial number, by collective (or chat-platform) activation code, by ID photo. */
@RunWith(RobolectricTestRunner.class)
public class UserRealNameTest {

	@Before
	public void setUp() throws Exception {
		UserTesting.start();
		// Every test runs as the same account, which is not yet verified.
		signIn("lisi02", "pass888");
	}

	/** Enters name and ID on the upgrade screen and goes on to the list of methods. */
	private static UserAuthMethodActivity methods() throws Exception {
		NewUpgradeUserActivity upgrade = open(NewUpgradeUserActivity.class, null);
		type(upgrade, R.id.et_realname, "李四");
		type(upgrade, R.id.et_idCard, "310104198506150023");
		click(upgrade, R.id.btnConfrim_submit);
		// The method list opens only if the name and ID pass the upgrade screen's checks. The last
		// test shows the two ways they can fail.
		return follow(upgrade, UserAuthMethodActivity.class);
	}

	private static void pick(UserAuthMethodActivity methods, int position) {
		((ListView) methods.findViewById(R.id.lv_method)).performItemClick(null, position, position);
	}

	@Test
	public void bySerialNumberAndActivationPassword() throws Exception {
		UserAuthMethodActivity methods = methods();
		// There are four methods, in the position order used by pick.
		assertEquals(4, ((ListView) methods.findViewById(R.id.lv_method)).getAdapter().getCount());
		pick(methods, 0);
		UserAuthByRunningNoActivity byNumber = follow(methods, UserAuthByRunningNoActivity.class);
		type(byNumber, R.id.et_seq, "SQ20140001");
		type(byNumber, R.id.et_activePsd, "111111");
		click(byNumber, R.id.btnSubmit);
		// A wrong activation password gets this toast and leaves the account unverified.
		waitForToast("流水号或激活口令不正确");
		assertEquals(false, server("lisi02", "isReal"));

		// The serial number stays in its field, so only the password is retyped.
		type(byNumber, R.id.et_activePsd, "836152");
		click(byNumber, R.id.btnSubmit);
		PersonInfoActivity info = follow(byNumber, PersonInfoActivity.class);
		assertEquals(true, server("lisi02", "isReal"));
		assertEquals("李四", server("lisi02", "name"));
		assertEquals("310104198506150023", server("lisi02", "idcard"));
		// The personal-info screen updates its verification label asynchronously, hence the wait.
		waitFor(() -> "已认证".equals(text(info, R.id.txtAccountRealName)));
	}

	@Test
	public void byCollectiveOrChatPlatformActivationCode() throws Exception {
		UserAuthMethodActivity methods = methods();
		// The test only checks that the collective screen is started, then picks position 1 for
		// the flow that is actually followed.
		pick(methods, 3); // the chat platform's code is typed on the same screen
		started(methods, UserAuthByCollectiveActivity.class);
		pick(methods, 1);
		UserAuthByCollectiveActivity collective = follow(methods, UserAuthByCollectiveActivity.class);
		// An eleven-digit number that the screen still refuses as a mobile.
		type(collective, R.id.et_mobile, "12345678901");
		type(collective, R.id.et_active_code, "AC7788");
		click(collective, R.id.btnSubmit);
		waitForToast("手机号码不符合输入要求，请重新输入");

		// The activation code typed before is still in its field, so only the mobile changes.
		type(collective, R.id.et_mobile, "13912340001");
		click(collective, R.id.btnSubmit);
		started(collective, PersonInfoActivity.class);
		assertEquals(true, server("lisi02", "isReal"));
		// A collective code marks the account verified at once, with verify "1".
		assertEquals("1", server("lisi02", "verify"));
	}

	@Test
	public void byIdPhotoGoesToReview() throws Exception {
		UserAuthMethodActivity methods = methods();
		pick(methods, 2);
		UserAuthApplyInfoActivity apply = follow(methods, UserAuthApplyInfoActivity.class);
		assertEquals("李四", ((TextView) apply.findViewById(R.id.et_realName)).getText().toString());
		assertFalse(apply.findViewById(R.id.et_realName).isEnabled());

		click(apply, R.id.btn_capture);
		Intent toPhoto = started(apply, UserPhotoActivity.class);
		// Writes a small 8 by 8 PNG to the app's cache directory. Its path is then handed back as
		// the photo screen's result, with code 300 and a "url" extra.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(apply).receiveResult(toPhoto, 300, new Intent().putExtra("url", photo.getPath()));
		click(apply, R.id.btnNext_submitApply);
		started(apply, PersonInfoActivity.class);
		assertEquals("2", server("lisi02", "verify")); // waiting for review
		// A non-zero stored size shows that the image bytes reached the server.
		assertTrue(((Number) server("lisi02", "photoSize")).intValue() > 0);
	}

	@Test
	public void anIdCardVerifiedByAnotherAccountIsRefused() throws Exception {
		NewUpgradeUserActivity upgrade = open(NewUpgradeUserActivity.class, null);
		type(upgrade, R.id.et_realname, "张三");
		type(upgrade, R.id.et_idCard, "310101199001010012");
		click(upgrade, R.id.btnConfrim_submit);
		// The ID number is already verified under another account, named in masked form in the
		// dialog, so no next screen starts.
		waitForDialog("身份信息被占用!账号zh****1已使用此身份证完成实名认证");
		assertNull(shadowOf(upgrade).getNextStartedActivity());

		// Seventeen digits trip the length check.
		type(upgrade, R.id.et_idCard, "31010119900101001");
		click(upgrade, R.id.btnConfrim_submit);
		waitForToast("您输入的身份证号码长度不是18位！");
	}
}
