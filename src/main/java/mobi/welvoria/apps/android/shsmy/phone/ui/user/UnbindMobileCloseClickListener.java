/*
 * Closes the unbind-mobile screen by finishing UserUnBindMobileActivity when clicked, without
 * setting a result.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;

final class UnbindMobileCloseClickListener implements View.OnClickListener {
    final UserUnBindMobileActivity activity;

    UnbindMobileCloseClickListener(final UserUnBindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
