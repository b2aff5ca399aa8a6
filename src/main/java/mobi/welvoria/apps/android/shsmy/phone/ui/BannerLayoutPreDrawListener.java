/*
 * Resizes a child view of a LinearLayout to span the window width before each draw pass, but only
 * while the activity's messageOpened flag is false. It then asks the activity to update the lines
 * in its main header. Returning true lets every draw pass go ahead.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class BannerLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final MainActivity activity;
    private final View view;

    BannerLayoutPreDrawListener(final MainActivity activity, View childView) {
        this.activity = activity;
        view = childView;
    }

    public final boolean onPreDraw() {
        if (!activity.messageOpened) {
            // set banner height from the window width
            int windowWidth = activity.getWindow().findViewById(android.R.id.content)
                    .getWidth();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            // The content view's width can still be 0 before the first layout, so the size is only
            // changed once a real width is known.
            if (windowWidth > 0) {
                // The height is 7/48 of the width, so a 480-pixel-wide window gives 480 * 7 / 48 =
                // 70 pixels. The multiply comes before the integer divide so the fraction is not
                // lost.
                params.height = windowWidth * 7 / 48;
                params.width = windowWidth;
                view.setLayoutParams(params);
            }
            activity.updateLinesInMainHeader();
        }
        return true;
    }
}
