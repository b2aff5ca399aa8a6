/*
 * Posts message code 100 to the app store fragment's handler, so the work for that code runs on
 * the handler's thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

final class AppStoreMessageRunnable implements Runnable {
    final AppStoreFragment fragment;

    AppStoreMessageRunnable(AppStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        msg.what = 100;
        fragment.handler.sendMessage(msg);
    }
}
