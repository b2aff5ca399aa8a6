/*
 * Passes touches to the activity's gestureDetector and consumes them while the map layout is
 * visible. Otherwise it returns false so the view handles the touch normally.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.view.MotionEvent;
import android.view.View;

final class MapTouchListener
        implements View.OnTouchListener
{
    final CommunitySelectActivity activity;

    MapTouchListener(CommunitySelectActivity activity)
    {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        if (activity.mapLayout.getVisibility() == View.VISIBLE)
        {
            activity.gestureDetector.onTouchEvent(event);
            return true;
        }
        else
            return false;
    }
}
