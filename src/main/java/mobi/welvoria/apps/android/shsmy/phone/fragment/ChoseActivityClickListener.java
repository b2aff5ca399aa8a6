/*
 * Opens ChoseActivity and passes it the signed-in user's name and an app token.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ioc.ChoseActivity;

final class ChoseActivityClickListener implements View.OnClickListener {
    final ActionFragment fragment;

    ChoseActivityClickListener(ActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The fragment's user must already be set, because both extras are read from it.
        Intent intent = new Intent(fragment.context, ChoseActivity.class);
        intent.putExtra("username", fragment.user.getUsername());
        // The token is whatever getAppToken returns for this fixed key, and it is sent under the
        // "token" extra.
        intent.putExtra("token", fragment.user.getAppToken("276"));
        fragment.startActivity(intent);
    }
}
