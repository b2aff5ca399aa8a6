/*
 * Loads the big-news banner list. A cached list is posted as message 11, so the handler starts a
 * sync. A null cache triggers refreshBigNews, and the result is posted as message 13.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class TodayViewCacheLoadThread extends Thread {
	final TodayViewFragment fragment;

	TodayViewCacheLoadThread(final TodayViewFragment todayViewFragment) {
		this.fragment = todayViewFragment;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		List<NewsInfo> news = NewsCache.getInstance()
				.loadBigNewsCache();
		if (news == null) {
			news = NewsCache.getInstance().refreshBigNews();
			msg.what = 13;
		} else {
			msg.what = 11;
		}
		msg.obj = news;
		fragment.handler.sendMessage(msg);
	}
}
