package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewAnimator;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import mobi.welvoria.adapter.android.shsmy.po.UserInfo;
import mobi.welvoria.adapter.android.shsmy.session.UserSession;
import mobi.welvoria.apps.android.shsmy.phone.LocalBackend;
import stub.server.CommunityRoutes;

/** What the community tests share: the backend, a signed-in user, opening a screen, waiting. */
final class CommunityTesting {

	private CommunityTesting() {
	}

	/** Robolectric's ViewAnimator shadow keeps its own index that never wraps; the card strip needs the real one. */
	@Implements(ViewAnimator.class)
	public static class RealViewAnimator extends ShadowViewGroup {
	}

	/** Starts the backend and signs in the user, joined to the community when a code is given. */
	static void start(String username, String societyCode, String society) throws Exception {
		LocalBackend.start();
		UserSession.getInstance().init(RuntimeEnvironment.getApplication());
		CSProviderListActivity.selectedAgency = null;
		CSProviderListActivity.pendingSocietyCode = null;
		UserInfo user = new UserInfo();
		user.setUserid(username);
		user.setToken("t");
		user.setUsername(username);
		user.setName("张三");
		user.setIsjoin(societyCode != null);
		user.setSocietycode(societyCode);
		user.setSociety(society);
		UserSession.getInstance().saveUserInfo(user, true);
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		Intent start = intent == null ? new Intent() : new Intent(intent);
		start.setClass(RuntimeEnvironment.getApplication(), type);
		T activity = Robolectric.buildActivity(type, start).setup().get();
		settle();
		return activity;
	}

	/** Runs what is due on the main thread, layout passes included. */
	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Idles the main looper until the condition holds (at most 5 s). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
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
