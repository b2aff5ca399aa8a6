/*
 * ListView that decides whether to intercept touches by feeding them to a GestureDetector. The
 * detector's callbacks here report mostly-vertical scrolls as handled and mostly-horizontal ones
 * as not. As a result the list takes over vertical drags and leaves horizontal ones to its child
 * views.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 纵向滑动时拦截触摸事件，横向滑动留给子视图
 *
 */
public class SlideListView extends ListView implements GestureDetector.OnGestureListener {
    private GestureDetector gestureDetector;
    /**
     * Down position, compared with the up position in onSingleTapUp.
     */
    private float downX;
    private float downY;
    private float upX;
    private float upY;

    public SlideListView(Context context) {
        super(context);
        init(context);
    }

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlideListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, this);
        setFadingEdgeLength(0);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.GestureDetector.OnGestureListener#onDown(android.view.MotionEvent)
     */
    @Override
    public boolean onDown(MotionEvent e) {
        downX = e.getX();
        downY = e.getY();
        // Returning true lets the down event pass the detector check in onInterceptTouchEvent.
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.GestureDetector.OnGestureListener#onFling(android.view.MotionEvent,
     * android.view.MotionEvent, float, float)
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.GestureDetector.OnGestureListener#onLongPress(android.view.MotionEvent)
     */
    @Override
    public void onLongPress(MotionEvent e) {
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.GestureDetector.OnGestureListener#onScroll(android.view.MotionEvent,
     * android.view.MotionEvent, float, float)
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if ((e1 != null) && (e2 != null)) {
            float rx = e1.getX() - e2.getX();
            float ry = e2.getY() - e1.getY();
            // Compares total travel since the down event: 30 px sideways and 10 px down gives 30
            // >= 10, so the result is false and the list does not intercept; equal travel also
            // counts as horizontal.
            if (Math.abs(rx) >= Math.abs(ry)) {
                return false;
            }
        } else {
            // When either event is missing, the latest step distances decide in the same way.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                return false;
            }
        }
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.GestureDetector.OnGestureListener#onShowPress(android.view.MotionEvent)
     */
    @Override
    public void onShowPress(MotionEvent e) {
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.GestureDetector.OnGestureListener#onSingleTapUp(android.view.MotionEvent)
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        upX = e.getX();
        upY = e.getY();
        // Counts as a tap only if the finger moved less than 3 px on each axis.
        return (Math.abs(downX - upX) < 3) && (Math.abs(downY - upY) < 3);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of &&, ListView's own intercept logic runs only for events the detector reports
        // as handled, and both must agree before the list intercepts.
        boolean b = gestureDetector.onTouchEvent(ev) && super.onInterceptTouchEvent(ev);
        return b;
    }
}
