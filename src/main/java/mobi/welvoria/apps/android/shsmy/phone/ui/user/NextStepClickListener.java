/*
 * Click listener that calls the activity's confirmExit() on every click; what happens next is
 * decided there, not here.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class NextStepClickListener implements View.OnClickListener {
    final FindPwdByMobileActivity activity;

    NextStepClickListener(FindPwdByMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmExit();
    }

}
