/*
 * Fetches the next page of news after the last cached image news item and gives it to the
 * fragment's handler.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class LatestNewsLoader extends Thread {
    final TodayViewFragment fragment;

    LatestNewsLoader(TodayViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The last id of the cached image news is the paging cursor, so the page that comes back
        // continues from the list already shown.
        long l = NewsCache.getInstance().getImageNewsLastId();
        List<NewsInfo> newsPage = NewsCache.getInstance()
                .fetchNewsPage(l);
        Message msg = new Message();
        // Message code 24 marks an appended page, and obj may be null if the fetch returns null.
        msg.what = 24;
        msg.obj = newsPage;
        fragment.handler.sendMessage(msg);
    }
}
