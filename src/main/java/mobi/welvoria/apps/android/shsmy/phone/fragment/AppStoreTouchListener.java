/*
 * Sends every touch on the view to the fragment's gesture detector.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.MotionEvent;
import android.view.View;

final class AppStoreTouchListener implements View.OnTouchListener {
    final AppStoreFragment fragment;

    AppStoreTouchListener(AppStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.fragment.gestureDetector.onTouchEvent(event);
        // Returning true consumes the event, so the view's own touch handling never receives it.
        return true;
    }
}
