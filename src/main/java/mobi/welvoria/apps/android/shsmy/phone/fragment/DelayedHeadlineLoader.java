/*
 * Waits briefly on its own thread, then refreshes the headline news and gives the result to the
 * fragment's handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class DelayedHeadlineLoader extends Thread {
    private final long delayMillis = 200L;

    final TodayViewFragment fragment;

    DelayedHeadlineLoader(TodayViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            // An interrupt cuts the 200 ms wait short and the refresh goes ahead at once, because
            // the exception is ignored.
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
        }
        List<NewsInfo> bigNews = NewsCache.getInstance()
                .refreshBigNews();
        // Message code 12 marks the headline result, and obj may be null if the refresh returns
        // null.
        Message msg = new Message();
        msg.what = 12;
        msg.obj = bigNews;
        fragment.handler.sendMessage(msg);
    }
}
