/*
 * Handler that only defers to the base handleMessage, so it drops every message it receives. It
 * binds to the looper of the thread that constructs it.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Message;

final class EmptyHandler extends Handler {
    final MyPortalFragment fragment;

    EmptyHandler(MyPortalFragment myPortalFragment) {
        super();
        this.fragment = myPortalFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
