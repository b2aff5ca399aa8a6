/*
 * Opens AskActivity from the Q&A screen with request code 1, so its result comes back to
 * QuAnsActivity's result callback.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

final class QuAnsAskListener implements android.view.View.OnClickListener {

    final QuAnsActivity activity;// this activity

    QuAnsAskListener(final QuAnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(activity, AskActivity.class);
        activity.startActivityForResult(intent, 1);
    }

}
