package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.ioc.ChoseActivity;

/**
 * Opens the chooser screen, passing the current user's name and the app token looked up with key
 * "276".
 */
final class ChoseActivityClickListener implements View.OnClickListener {
    final ActionFragment fragment;

    ChoseActivityClickListener(ActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(fragment.context, ChoseActivity.class);
        localIntent.putExtra("username", fragment.user.getUsername());
        localIntent.putExtra("token", fragment.user.getAppToken("276"));
        fragment.startActivity(localIntent);
    }
}
