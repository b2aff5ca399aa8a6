/*
 * Sends the image news list to the fragment's handler, taken from the local cache if it has one
 * and otherwise from a refresh.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class TodayNewsLoader extends Thread {
    final TodayViewFragment fragment;

    TodayNewsLoader(TodayViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        NewsCache.getInstance();
        // A null cache means nothing is stored locally, so a network refresh is done instead on
        // this same thread.
        List<NewsInfo> imageNews = NewsCache.loadImageNewsCache();
        if (imageNews == null) {
            imageNews = NewsCache.getInstance().refreshImageNews();
            // The handler tells the two sources apart by code: 23 for a fresh load and 21 for
            // cached data.
            msg.what = 23;
        } else {
            msg.what = 21;
        }
        msg.obj = imageNews;
        fragment.handler.sendMessage(msg);
    }
}
