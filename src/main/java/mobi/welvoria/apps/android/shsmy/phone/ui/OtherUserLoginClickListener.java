/*
 * Switches from gesture login to account login for a different user. It clears the pattern view,
 * opens LoginActivity with the extra "otherUser" set to true, and has OtherUserLoginFinisher
 * finish the gesture screen one second later.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ui.user.LoginActivity;

class OtherUserLoginClickListener implements View.OnClickListener {
    final LocusLoginActivity activity;

    OtherUserLoginClickListener(final LocusLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearPasswordView();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("otherUser", true);
        activity.startActivity(intent);
        new Thread(new OtherUserLoginFinisher(this)).start();
    }
}
