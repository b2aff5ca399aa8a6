/*
 * Timer task that, on the Timer's thread, resets the given pattern view and then requests a redraw
 * through postInvalidate, which may be called off the UI thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import java.util.TimerTask;

final class LocusRedrawTask extends TimerTask {

    final LocusPassWordView passwordView;

    LocusRedrawTask(LocusPassWordView patternView) {
        passwordView = patternView;
    }

    /* (non-Javadoc)
     * @see java.util.TimerTask#run()
     */
    @Override
    public final void run() {
        passwordView.reset();
        passwordView.postInvalidate();
    }
}
