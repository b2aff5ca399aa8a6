/*
 * Refreshes the image news through NewsCache and posts it as message 22. TodayViewHandler then
 * replaces the list items and clears topLoading, hiding the header once flipping is also clear.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class TodayViewMoreNewsThread extends Thread {
	final TodayViewFragment fragment;

	TodayViewMoreNewsThread(final TodayViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		List<NewsInfo> news = NewsCache.getInstance().refreshImageNews();

		Message msg = new Message();
		msg.what = 22;
		msg.obj = news;
		fragment.handler.sendMessage(msg);
	}
}
