package mobi.welvoria.apps.android.shsmy.phone.ui;

import static mobi.welvoria.apps.android.shsmy.phone.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowToast;


/** What the top-level screen tests share: toasts, started screens, gestures. */
final class UiTesting {

	private UiTesting() {
	}

	/** Waits for a toast with the given text. */
	static void waitForToast(String text) throws InterruptedException {
		// showedToast looks at every toast shown so far, not only the latest one.
		waitFor(() -> ShadowToast.showedToast(text));
	}

	/** The screen the activity started last, or null. */
	static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Null when nothing was started, or when the intent names no component.
		return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
	}

	/** Draws a pattern through the given points (0..8, row by row) of a gesture view. */
	static void drawPattern(View view, int... points) {
		// Cells are square, sized by the shorter side, and the grid is centred. A 300×450 view
		// gives cell 100, left 0 and top 75, so point 4 lands at (150, 225).
		float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
		float left = (view.getWidth() - cell * 3) / 2;
		float top = (view.getHeight() - cell * 3) / 2;
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++) {
			float x = left + cell * (points[i] % 3) + cell / 2;
			float y = top + cell * (points[i] / 3) + cell / 2;
			// The first point goes down, the rest move one millisecond apart, and the finger lifts
			// at the last point. An empty list sends no events.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, x, y, 0));
			if (i == points.length - 1) {
				view.dispatchTouchEvent(MotionEvent.obtain(time, time + i + 1, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
		// Runs what the gesture posted to the main thread before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
