/*
 * Worker thread that fetches the page of latest tasks at the fragment's pageIndex. It posts the
 * list to the handler, with the load mode as the message code.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.smxs.api.ApiClient;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;

final class LastedQueryThread extends Thread {
    private final LastedViewFragment fragment;
    private final int mode;
    private final Handler handler;

    LastedQueryThread(LastedViewFragment fragment, int mode, Handler handler) {
        super();
        this.fragment = fragment;
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // pageIndex is read when the thread runs, so a listener that resets it before start is
        // honoured.
        List<Task2> result = ApiClient.getInstance().getLatestTasks(fragment.pageIndex);
        Message msg = new Message();
        msg.what = mode;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
