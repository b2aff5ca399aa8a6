/*
 * Background thread that makes the blocking app-count fetch off the main thread. It sends the
 * result as message code 1 to the navigation fragment's handler, which it reaches through the
 * runnable that started it.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

final class CountFetchThread extends Thread {
    final UnreadCountRunnable runnable;

    CountFetchThread(UnreadCountRunnable unreadCountRunnable) {
        super();
        this.runnable = unreadCountRunnable;
    }

    @Override
    public final void run() {
        StoreClient.getInstance();
        int count = StoreClient.fetchAppCount();
        Message message = new Message();
        message.what = 1;
        message.obj = count;
        runnable.fragment.handler.sendMessage(message);
    }
}
