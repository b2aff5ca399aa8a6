/*
 * Tests the gesture password: setting one after sign-in, unlocking with it, being sent to password
 * login after repeated wrong gestures, and changing it only after the old one is drawn.
 * drawPattern feeds cell indices to a pattern view. stored reads the saved pattern back from the
 * user info, where it is kept as the drawn indices joined into a string.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.open;
import static mobi.welvoria.apps.android.shsmy.phone.ui.UiTesting.drawPattern;
import static mobi.welvoria.apps.android.shsmy.phone.Screens.signIn;
import static mobi.welvoria.apps.android.shsmy.phone.ui.UiTesting.started;
import static mobi.welvoria.apps.android.shsmy.phone.ui.UiTesting.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;
import mobi.welvoria.apps.android.shsmy.phone.views.LocusPassWordView;

/** The gesture password: setting it after login, unlocking with it, changing it. */
@RunWith(RobolectricTestRunner.class)
public class UiGestureTest {

	private static String stored() {
		return UserSession.loadUserInfo().getLocusPassword();
	}

	@Test
	public void aGestureIsSetThenUnlocksTheApp() throws Exception {
		signIn("zhangsan01", "abc123");
		LocusSetActivity set = open(LocusSetActivity.class, null);
		set.findViewById(R.id.tvSave).performClick();
		// Saving with nothing drawn only raises a toast.
		waitForToast("手势密码不能为空,请输入密码.");

		drawPattern(set.passwordView, 0, 1, 2, 5);
		set.findViewById(R.id.tvSave).performClick();
		// Cells 0, 1, 2 and 5 are saved as the string 0125, and a successful save moves on to the
		// main screen.
		assertEquals("0125", stored());
		assertEquals(MainActivity.class.getName(), started(set));

		LocusLoginActivity login = open(LocusLoginActivity.class, null);
		drawPattern(login.passwordView, 0, 3, 6);
		waitForToast("手势密码输入错误,请重新输入");
		// A wrong pattern starts no screen.
		assertNull(started(login));
		drawPattern(login.passwordView, 0, 1, 2, 5);
		waitForToast("手势密码登陆成功！");
		assertEquals(MainActivity.class.getName(), started(login));
	}

	@Test
	public void tooManyWrongGesturesSendToPasswordLogin() throws Exception {
		signIn("lisi02", "pass888");
		LocusPassWordView.savePassword("048");
		LocusLoginActivity login = open(LocusLoginActivity.class, null);
		View view = login.passwordView;
		// Five wrong draws of 2, 4, 6 against the saved 048 send the user to the password login
		// screen.
		for (int i = 0; i < 5; i++) {
			drawPattern(view, 2, 4, 6);
		}
		assertEquals(LoginActivity.class.getName(), started(login));
	}

	@Test
	public void changingTheGestureAsksForTheOldOneFirst() throws Exception {
		signIn("eshimin0003", "wang789");
		LocusPassWordView.savePassword("036");
		PersonLocusSetActivity change = open(PersonLocusSetActivity.class, null);
		// The save buttons stay hidden until the old pattern is drawn correctly.
		assertEquals(View.GONE, change.passBtnLayout.getVisibility());

		drawPattern(change.locusPassWordView, 2, 5, 8);
		waitForToast("手势密码输入错误,请重新输入");
		assertEquals(View.GONE, change.passBtnLayout.getVisibility());

		drawPattern(change.locusPassWordView, 0, 3, 6);
		assertEquals(View.VISIBLE, change.passBtnLayout.getVisibility());
		// Once the old pattern is accepted, the next pattern drawn is the new one, which is saved
		// as 6785 and reported back with RESULT_OK.
		drawPattern(change.locusPassWordView, 6, 7, 8, 5);
		change.findViewById(R.id.tvSave).performClick();
		assertEquals("6785", stored());
		assertTrue(change.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
	}
}
