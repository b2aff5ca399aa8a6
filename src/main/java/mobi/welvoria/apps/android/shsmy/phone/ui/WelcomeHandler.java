/*
 * Continues WelcomeActivity startup on the handler's thread. Every message calls launchAfterDelay
 * whatever its what value, and UpdateCheckThread sends one when its check returns false.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;

final class WelcomeHandler extends Handler {
    WelcomeHandler(final WelcomeActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        WelcomeActivity.launchAfterDelay(activity);
    }

    final WelcomeActivity activity;
}
