/*
 * Receives the message that LoadGovernmentDataThread sends once fragment.params is filled. It
 * reads the societycode from that map and starts LoadHotAffairsTask with it.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Map;

final class GovernmentHandler extends Handler {
    GovernmentHandler(GovernmentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Map params = fragment.params;
        try {
            // A null params map leaves the screen as it is.
            if (params != null) {
                // A missing societycode becomes an empty string, and that empty string is still
                // passed to the task.
                fragment.societyCode = fragment.params.get("societycode") != null ? fragment.params.get("societycode").toString() : "";
                if (fragment.societyCode != null) {
                    String args[] = new String[1];
                    args[0] = fragment.societyCode;
                    new LoadHotAffairsTask(fragment).execute(args);
                } else {
                    fragment.title1Text.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    private final GovernmentFragment fragment;
}
