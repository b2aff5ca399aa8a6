/*
 * Refreshes the big-news banner list through NewsCache and posts message 12. TodayViewHandler then
 * clears flipping, keeps a non-null list as the banner and rebuilds the indicators.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.NewsCache;

final class TodayViewNewsLoadThread extends Thread {
	final TodayViewFragment fragment;
	
	TodayViewNewsLoadThread(final TodayViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		List<NewsInfo> news = NewsCache.getInstance().refreshBigNews();
		
		Message msg = new Message();
		msg.what = 12;
		msg.obj = news;
		fragment.handler.sendMessage(msg);
	}
}
