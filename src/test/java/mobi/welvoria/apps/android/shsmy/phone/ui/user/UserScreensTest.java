/*
 * Smoke test that opens every account screen in turn, within one test method, using the extras its
 * callers pass. It checks that each screen gets a window and that all but the wxapi callback
 * screens stay open. A single backend start and sign-in come first, so screens that read the
 * session or server data all see the same seed state.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import mobi.welvoria.apps.android.shsmy.phone.Screens;

/** Every screen of the account area opens with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

	/**
	 * Builds an intent from alternating key and value strings. An odd count throws
	 * ArrayIndexOutOfBoundsException on the last key, and a repeated key overwrites the earlier
	 * value.
	 */
	private static Intent with(String... pairs) {
		Intent intent = new Intent();
		for (int i = 0; i < pairs.length; i += 2) {
			intent.putExtra(pairs[i], pairs[i + 1]);
		}
		return intent;
	}

	@Test
	public void everyScreenOpens() throws Exception {
		// Backend and session are reset and a user is signed in before any screen opens, so
		// signed-in screens have a session to read.
		UserTesting.start();
		Screens.signIn("zhangsan01", "abc123");
		// The method list receives this map under the data extra; all three flags are set, along
		// with a mobile and a question.
		HashMap<String, Object> account = new HashMap<String, Object>();
		account.put("isReal", true);
		account.put("bindMobile", true);
		account.put("bindQuestion", true);
		account.put("mobile", "13812345678");
		account.put("question", "您母亲的姓名是？");
		Intent methods = with("username", "zhangsan01");
		methods.putExtra("data", account);

		// Each row is a pair of activity class and intent, or null for no extras; the casts in the
		// loop rely on exactly this shape.
		Object[][] screens = {
				{LoginActivity.class, new Intent().putExtra("otherUser", true)},
				{LoginActivity.class, with("username", "zhangsan01", "headpic", "")},
				{WechatMobileAuthActivity.class, null},
				{UserRegisterActivity.class, null},
				{UserFillValidCodeActivity.class, with("mobile", "13700001111", "password", "abc12345")},
				{UserFillDataActivity.class, with("mobile", "zhangsan01", "password", "").putExtra("noLongin", true)},
				{ForgetPwdActivity.class, null},
				{FindPwdMethodActivity.class, methods},
				{FindPwdByMobileActivity.class, with("mobile", "13812345678", "username", "zhangsan01").putExtra("isReal", true)},
				{FindPwdByQuestionActivity.class, with("question", "您母亲的姓名是？", "username", "zhangsan01")},
				{FindPwdIdCardInfoActivity.class, with("username", "zhangsan01")},
				{ResetPwdActivity.class, with("username", "zhangsan01")},
				{FindPwdByPersonActivity.class, with("username", "zhangsan01", "type", "0")},
				{ApplyInfoActivity.class, with("tempMobile", "13600002222", "username", "zhangsan01", "type", "1")},
				{FindPwdByPersonResultActivity.class, null},
				{FindUsernameActivity.class, null},
				{FindVagueUsernameActivity.class, with("username", "zhaoliu04")},
				{NewUpgradeUserActivity.class, null},
				{UserAuthMethodActivity.class, with("realname", "李四", "idcard", "310104198506150023").putExtra("weixin", false).putExtra("group", true)},
				{UserAuthByRunningNoActivity.class, with("realname", "李四", "idcard", "310104198506150023", "username", "lisi02")},
				{UserAuthByCollectiveActivity.class, with("realname", "李四", "idcard", "310104198506150023", "username", "lisi02")},
				{UserAuthApplyInfoActivity.class, with("flag", "1", "realname", "李四", "idcard", "310104198506150023", "username", "lisi02")},
				{UserAuthPassedActivity.class, with("realName", "张三", "idCard", "310101199001010012")},
				{UserPhotoActivity.class, null},
				{UserBindMobileActivity.class, with("username", "lisi02")},
				{UserBindValidCodeActivity.class, with("mobile", "13600001111", "username", "lisi02")},
				{UserBindChangeMobileActivity.class, with("username", "zhangsan01", "mobile", "13812345678")},
				{UserChangeMobileActivity.class, with("username", "zhangsan01", "mobile", "13812345678")},
				{UserUnBindMobileActivity.class, with("username", "zhangsan01", "mobile", "13812345678")},
				{OpenUserMailboxActivity.class, null},
				{mobi.welvoria.apps.android.shsmy.phone.wxapi.WXEntryActivity.class, null},
				{mobi.welvoria.apps.android.shsmy.phone.wxapi.WXPayEntryActivity.class, null},
				{mobi.welvoria.apps.android.ypsmy.phone.wxapi.WXEntryActivity.class, null},
				{mobi.welvoria.apps.android.ypsmy.phone.wxapi.WXPayEntryActivity.class, null},
		};
		// Screens open in table order in one process, so any state a screen leaves behind is seen
		// by the ones after it.
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
			Activity activity = Screens.open(type, (Intent) screen[1]);
			// The simple class name is the failure message, so a failing assertion names the
			// screen.
			assertNotNull(type.getSimpleName(), activity.getWindow().getDecorView());
			// The wxapi callback screens are left out of the still-open check; the chat sign-in
			// test shows one already finishing once opened.
			if (!type.getName().contains("wxapi")) {
				assertFalse(type.getSimpleName(), activity.isFinishing());
			}
		}
	}
}
