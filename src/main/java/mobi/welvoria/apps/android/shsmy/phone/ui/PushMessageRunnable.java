/*
 * Reads the push message fields held statically in the push Utils class. When a message id is
 * present, it passes them to MainActivity.handlePushAction. Note that message comes before url in
 * that call, unlike the order the fields are read.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import mobi.welvoria.apps.android.shsmy.phone.push.Utils;

class PushMessageRunnable implements Runnable {

    final MainActivity activity;

    PushMessageRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        String msgId = Utils.PUSH_MSG_ID;
        String title = Utils.PUSH_MSG_TITLE;
        String url = Utils.PUSH_MSG_URL;
        String message = Utils.PUSH_MSG_MESSAGE;
        String appId = Utils.PUSH_MSG_APPID;
        // With a null id nothing is handled, even if the other fields are set.
        if (msgId != null) {
            MainActivity.handlePushAction(activity, msgId, title, message, url, appId);
        }
    }
}
