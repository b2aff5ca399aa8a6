/*
 * Handler that answers any message by posting the activity's timeoutRunnable to the activity's
 * handler after timeoutMillis milliseconds. The message code is not checked.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final MainActivity activity;

    RefreshHandler(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.handler.postDelayed(activity.timeoutRunnable, activity.timeoutMillis);
    }
}
