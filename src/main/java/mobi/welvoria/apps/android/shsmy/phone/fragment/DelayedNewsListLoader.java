/*
 * Waits briefly on its own thread, then refreshes the image news list and gives it to the
 * fragment's handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class DelayedNewsListLoader extends Thread {

    private final long delayMillis = 200L;

    final TodayViewFragment fragment;

    DelayedNewsListLoader(TodayViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            // If the thread is interrupted, the 200 ms pause simply ends early and the load still
            // runs.
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
        }
        List<NewsInfo> imageNews = NewsCache.getInstance()
                .refreshImageNews();
        Message msg = new Message();
        // Code 22 tells the handler that this is a refreshed image news list, as opposed to the
        // cached code 21 or the first-load code 23.
        msg.what = 22;
        msg.obj = imageNews;
        fragment.handler.sendMessage(msg);
    }
}
