/*
 * Forwards every touch to the fragment's gesture detector and returns true. That consumes the
 * event, so the view's own touch and click handling never receives it.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.MotionEvent;
import android.view.View;

final class TodayViewTouchListener implements View.OnTouchListener {
	final TodayViewFragment fragment;

	TodayViewTouchListener(final TodayViewFragment todayViewFragment) {
		this.fragment = todayViewFragment;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		fragment.gestureDetector.onTouchEvent(event);
		return true;
	}
}
