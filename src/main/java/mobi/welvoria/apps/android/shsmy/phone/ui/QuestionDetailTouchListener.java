/*
 * Touch listener that returns true for every event, marking each one consumed so the view's own
 * touch handling never receives it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.MotionEvent;
import android.view.View;

final class QuestionDetailTouchListener implements android.view.View.OnTouchListener {

    final QuestionDetailActivity activity;// this activity

    QuestionDetailTouchListener(final QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View v,
            final MotionEvent event) {
        return true;
    }

}
