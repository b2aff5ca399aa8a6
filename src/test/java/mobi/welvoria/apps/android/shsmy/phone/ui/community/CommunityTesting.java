package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import java.time.Duration;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import mobi.welvoria.apps.android.shsmy.phone.Screens;
import stub.server.CommunityRoutes;

/** What the community tests share: a signed-in user, opening a screen with its layout passes, taps. */
final class CommunityTesting {

	private CommunityTesting() {
	}

	/** Robolectric's ViewAnimator shadow keeps its own index that never wraps; the card strip needs the real one. */
	@Implements(ViewAnimator.class)
	public static class RealViewAnimator extends ShadowViewGroup {
	}

	/**
	 * The card strip is a ViewFlipper, which takes its shadow from ViewAnimator. Named here so that
	 * Robolectric rebinds ViewFlipper whenever a test class switches to or from these shadows;
	 * otherwise ViewFlippers built in a later test class keep RealViewAnimator (or the other way
	 * round) and fail with a ClassCastException.
	 */
	@Implements(ViewFlipper.class)
	public static class RealViewFlipper extends RealViewAnimator {
	}

	/** Starts the backend and signs in a seeded account, with the community it has joined, if any. */
	static void start(String username, String password) throws Exception {
		CSProviderListActivity.selectedAgency = null;
		CSProviderListActivity.pendingSocietyCode = null;
		Screens.signIn(username, password);
	}

	/** Opens the screen and lets its layout passes run (see settle()). */
	static <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = Screens.controller(type, intent).get();
		settle();
		return activity;
	}

	/** Runs what is due on the main thread, layout passes included. */
	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** A tap (down, then up) at x, y of the view. */
	static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		settle();
	}

	/** The community the server has the user in. */
	static String joinedOnServer(String username) {
		return CommunityRoutes.current.societyOf(username);
	}
}
