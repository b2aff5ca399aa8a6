/*
 * Click handler that hides the main screen's tip image and writes false under "isShowMainTip" in
 * the shared setting preferences.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.SharedPreferences;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.session.UserSession;

class TipDismissClickListener implements View.OnClickListener {

    final MainActivity activity;

    TipDismissClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // dismiss tip
        activity.tipImage.setVisibility(View.GONE);
        // prevent from show next time
        SharedPreferences.Editor editor = UserSession.getInstance().getSettingPrefs().edit();
        // The key string has to match the key used wherever the tip's visibility is read.
        editor.putBoolean("isShowMainTip", false);
        editor.commit();
    }
}
