/*
 * Back-button behaviour for the Q&A screen: when the static fragmentShown map marks SearchFragment
 * as shown, it simulates a tap on the ask tab; otherwise it sets RESULT_OK and finishes.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.app.Activity;
import android.view.View;

final class QuAnsBackListener implements android.view.View.OnClickListener {

    final QuAnsActivity activity;// this activity

    QuAnsBackListener(final QuAnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (QuAnsActivity.fragmentShown.containsKey("SearchFragment")
                && QuAnsActivity.fragmentShown.get("SearchFragment")) {
            activity.askTab.performClick();
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

}
