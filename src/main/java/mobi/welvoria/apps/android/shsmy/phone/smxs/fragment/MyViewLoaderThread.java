/*
 * Fetches a Task2 list through ApiClient.getMyTasks for the fragment's pageIndex and sends it in a
 * Message to the handler given at construction, which applies it on its own looper.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.smxs.api.ApiClient;
import mobi.welvoria.apps.android.shsmy.phone.smxs.model.Task2;

/**
 * 线程
 * 当前线程属于work线程
 */
final class MyViewLoaderThread extends Thread {
    final MyViewFragment fragment;
    /**
     * Sent back as Message.what; the page fetched comes from fragment.pageIndex, read when run
     * starts.
     */
    private final int page;
    private final Handler handler;

    MyViewLoaderThread(MyViewFragment fragment, int page, Handler msg) {
        super();
        this.fragment = fragment;
        this.page = page;
        this.handler = msg;
    }

    @Override
    public final void run() {
        List<Task2> events = ApiClient.getInstance()
                .getMyTasks(fragment.pageIndex);
        // 通过handler更新UI
        Message message = new Message();
        message.what = page;
        message.obj = events;
        handler.sendMessage(message);
    }
}
