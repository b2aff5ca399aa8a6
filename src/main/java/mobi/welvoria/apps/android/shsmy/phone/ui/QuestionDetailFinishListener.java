/*
 * Click handler that finishes QuestionDetailActivity, closing the question detail screen and
 * returning to the previous screen.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

final class QuestionDetailFinishListener implements android.view.View.OnClickListener {

    final QuestionDetailActivity activity;// this activity

    QuestionDetailFinishListener(final QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

}
