/*
 * Drives the app's first screens with touches sent through their windows and checks every
 * clickable control and text field on each screen it reaches. touch sends the gesture, touchOpens
 * waits for the intent that the gesture starts, checks its target and builds that activity, and
 * settle runs the main looper alongside real time. checkControls walks the view tree and adds
 * messages to faults instead of failing at once, so the single test asserts only at the end and
 * one run reports every broken control.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.ForgetPwdActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.user.UserRegisterActivity;

/**
 * Walks a 360 x 740 dp phone from the start by touch: sign-in, its register and forgot-password
 * screens, the home screen with each of its tabs (as a community member, whose community tab is
 * filled) and the account screen that the portal's first block opens. Every control on the way has
 * a size, lies on the screen and shows an image or a word, and each touch reaches the control under
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartWalkTest {

	@Test
	public void everyControlFromTheStartCanBeSeenAndTouched() throws Exception {
		// Clears the "user" preferences so that no saved state from an earlier run is present when
		// AppStart launches; the next line expects LoginActivity.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().clear().commit();
		Activity login = AppStart.launch();
		assertEquals(LoginActivity.class, login.getClass());
		checkControls(login);
		// Both side screens are opened from the same login activity, and each touch takes the next
		// intent that login started.
		checkControls(touchOpens(login, R.id.btnRegister4NewLogin, UserRegisterActivity.class));
		checkControls(touchOpens(login, R.id.btnForgetPassword4NewLogin, ForgetPwdActivity.class));

		((EditText) login.findViewById(R.id.editUserName4NewLogin)).setText("eshimin0003");
		((EditText) login.findViewById(R.id.editPassword4NewLogin)).setText("wang789");
		touch(login.findViewById(R.id.llayoutAutoLogin4NewLogin)); // no auto login: straight home
		// touchOpens polls with waitFor, so an intent that the login button starts later, after a
		// backend answer, is still caught.
		Activity home = touchOpens(login, R.id.btnLogin4NewLogin, MainActivity.class);
		for (int tab : new int[] { R.id.imgCommunity, R.id.imgGovernment, R.id.imgAction, R.id.imgServer,
				R.id.imgPortal }) {
			touch(home.findViewById(tab));
			// Waiting for the selection and then settling lets the new tab load and lay out, so
			// checkControls doesn't inspect the previous tab.
			waitFor(() -> home.findViewById(tab).isSelected());
			settle();
			checkControls(home);
		}
		// The lookup is limited to ll_portalcontent, so only a btn_GoApp inside that block is
		// touched.
		View accountBlock = home.findViewById(R.id.ll_portalcontent).findViewById(R.id.btn_GoApp);
		checkControls(touchOpens(home, accountBlock, PersonCenterActivity.class));
		// Joining with newlines puts each fault on its own line in a failure; an empty list joins
		// to "".
		assertEquals("", String.join("\n", faults));
	}

	/** Touches the control and builds the screen that the touch starts. */
	private static Activity touchOpens(Activity from, int id, Class<? extends Activity> expected) throws Exception {
		return touchOpens(from, from.findViewById(id), expected);
	}

	/**
	 * next is a one-element array because the lambda can't assign a local variable. The started
	 * intent is passed to buildActivity so the screen gets its extras, and setup takes it through
	 * its lifecycle to visible.
	 */
	private static Activity touchOpens(Activity from, View control, Class<? extends Activity> expected) throws Exception {
		touch(control);
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(expected.getName(), next[0].getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(expected, next[0]).setup().get();
		settle();
		return screen;
	}

	/** Sends a finger down and up at the middle of the view, through the window it lies in. */
	private static void touch(View view) {
		// Fails at once, unlike check, because a view with no size has no middle to press.
		assertTrue(name(view) + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// A view at (40, 600) that is 280 x 96 px gets its touch at (180, 648).
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		View window = view.getRootView();
		long time = SystemClock.uptimeMillis();
		// Dispatching at the root goes through the window's hit testing, so a view that overlaps
		// the control and takes the touch keeps the control from getting it.
		window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the work the touch posted to the main looper, such as click handlers, before
		// returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the screen finish its loads from the backend and lays it out. */
	private static void settle() throws InterruptedException {
		// 25 rounds of 20 ms move the looper clock 500 ms and also sleep 500 ms of real time, so
		// work on other threads can post its results back.
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
	}

	private final List<String> faults = new ArrayList<>();

	private void checkControls(Activity screen) {
		View window = screen.getWindow().getDecorView();
		check(screen.getClass().getSimpleName(), window, window, false);
	}

	/**
	 * A shown control (one with a click handler, or a text field) has a size and shows an image, a
	 * background or a word; outside scrolling views it lies within the window.
	 */
	private void check(String screen, View view, View window, boolean scrolled) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view.hasOnClickListeners() || view instanceof EditText) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			// The checks exclude each other, so a control reports at most one fault; size comes
			// first because the bounds and content checks rely on it.
			if (view.getWidth() == 0 || view.getHeight() == 0) {
				faults.add(screen + ": " + name(view) + " has no size");
			} else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth()
					|| at[1] + view.getHeight() > window.getHeight())) {
				faults.add(screen + ": " + name(view) + " lies off the screen");
			} else if (!shows(view)) {
				faults.add(screen + ": " + name(view) + " shows nothing");
			}
		}
		if (view instanceof ViewGroup) {
			// Everything below a ScrollView or AdapterView counts as scrolled, because rows there
			// can lie past the window edge until scrolled into view.
			boolean scrolling = scrolled || view instanceof ScrollView || view instanceof AdapterView;
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				check(screen, group.getChildAt(i), window, scrolling);
			}
		}
	}

	private static boolean shows(View view) {
		// Any background, any non-empty text (even a single space) or any image drawable counts as
		// showing something.
		if (view.getBackground() != null || view instanceof TextView && ((TextView) view).length() > 0
				|| view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				// Otherwise a visible child with a nonzero width that shows something, checked
				// recursively, also counts; children with zero width are ignored even when they
				// hold content.
				if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0 && shows(child)) {
					return true;
				}
			}
		}
		return false;
	}

	private static String name(View view) {
		// A view without a positive id falls back to its toString text.
		return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
	}
}
