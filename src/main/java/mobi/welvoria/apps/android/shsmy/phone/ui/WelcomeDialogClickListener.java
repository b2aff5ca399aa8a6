/*
 * Any button on the welcome screen's dialog continues startup through
 * WelcomeActivity.launchAfterDelay; the dialog and the button index are ignored.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.DialogInterface;

final class WelcomeDialogClickListener implements DialogInterface.OnClickListener {
    WelcomeDialogClickListener(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        WelcomeActivity.launchAfterDelay(activity);
    }

    final WelcomeActivity activity;
}
