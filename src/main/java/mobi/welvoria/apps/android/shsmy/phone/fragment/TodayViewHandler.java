/*
 * Drives the Today view on the main thread from messages posted by its loader threads and its flip
 * runnable. Message 100 advances the image banner and reposts flipTask every
 * AppConfig.imageIntervalMs. Messages 11 and 13 install the banner news and schedule flipping, 12
 * applies a banner refresh, and 21 and 23 fill the list adapter. Message 22 replaces the list
 * after a top refresh and 24 appends a bottom page. Only 11 and 21, the cache hits, start a
 * follow-up thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.config.AppConfig;
import mobi.welvoria.adapter.android.shsmy.po.NewsInfo;
import mobi.welvoria.apps.android.shsmy.phone.adapater.NewsAdapter;

final class TodayViewHandler extends Handler {
	final TodayViewFragment fragment;
	
	TodayViewHandler(final TodayViewFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		try {
			/* Present News Image */
			if (msg.what == 100) {

				// Flips only when visible with news and indicators present, and reschedules
				// while the fragment is added, so the tick chain ends with the fragment.
				if ((fragment.visible)
						&& (fragment.newsList != null)
						&& (fragment.flipper != null)
						&& (fragment.indicators != null)
						&& (fragment.indicators.length > 0)) {
					fragment.showNextNews();
				}

				if (fragment.isAdded()) {
					fragment.handler.postDelayed(fragment.flipTask,
							AppConfig.imageIntervalMs);
				}
			} else if ((msg.what == 11) || (msg.what == 13)) {
				// A null list keeps the previous newsList and indicators, so a failed fetch still
				// shows the old banner.
				List<NewsInfo> news = (List<NewsInfo>) msg.obj;
				if (news != null) {
					fragment.newsList = news;
					TodayViewFragment.buildIndicators(fragment);
				}

				TodayViewFragment.markNewsLoaded(fragment);
				fragment.imageContainer.setVisibility(View.VISIBLE);

				boolean newsLoadedState = fragment.newsLoaded;

				// The banner is marked visible before a flip is scheduled; each load schedules
				// another flip callback, unless the fragment is already gone.
				TodayViewFragment.markVisible(fragment);

				if (fragment.isAdded()) {
					fragment.handler.postDelayed(fragment.flipTask,
							AppConfig.imageIntervalMs);
				}

				fragment.headerLayout.setVisibility(View.GONE);
				fragment.footerLayout.setVisibility(View.GONE);

				if (msg.what == 11) {
					TodayViewFragment.startSyncThread(fragment);
				}
			}

			if (msg.what == 12) {
				TodayViewFragment.clearFlipping(fragment);

				// Once this load's flag is cleared, the header and footer stay visible while
				// topLoading is still set. They hide only after both refreshes have ended.
				fragment.headerRefreshing = fragment.flipping
						|| fragment.topLoading;
				if (!fragment.headerRefreshing) {
					fragment.headerLayout.setVisibility(View.GONE);
					fragment.footerLayout.setVisibility(View.GONE);
				}

				List<NewsInfo> news = (List<NewsInfo>) msg.obj;
				if(news!=null){
					fragment.newsList = news;
					TodayViewFragment.buildIndicators(fragment);
				}
			}

			if ((msg.what == 21) || (msg.what == 23)) {
				TodayViewFragment.markAdLoaded(fragment);

				boolean newsLoadedState = fragment.newsLoaded;

				List<NewsInfo> items = (List<NewsInfo>) msg.obj;
				// The first list creates the adapter and attaches the banner click listener; later
				// lists replace its items. Messages 22 and 24 call the adapter directly, so they
				// rely on an earlier message 21 or 23.
				if (fragment.adapter == null) {
					fragment.adapter = new NewsAdapter(
							fragment.getActivity(), items);
					fragment.adapter
							.setItemClickListener(fragment.bannerClickListener);
					fragment.listView.setAdapter(fragment.adapter);

				} else {
					fragment.adapter.setItems(items);
				}

				fragment.headerLayout.setVisibility(View.GONE);
				fragment.footerLayout.setVisibility(View.GONE);

				if (msg.what == 21) {
					TodayViewFragment.startUpdateThread(fragment);
				}
			}

			if (msg.what == 22) {
				List<NewsInfo> items = (List<NewsInfo>) msg.obj;
				fragment.adapter.setItems(items);
				TodayViewFragment.clearTopLoading(fragment);

				// This mirrors the check for message 12, so whichever refresh finishes last hides
				// the header.
				fragment.headerRefreshing = fragment.flipping
						|| fragment.topLoading;
				if (!fragment.headerRefreshing) {
					fragment.headerLayout.setVisibility(View.GONE);
					fragment.footerLayout.setVisibility(View.GONE);
				}
			} else if (msg.what == 24) {
				TodayViewFragment.clearBottomLoading(fragment);

				List<NewsInfo> items = (List<NewsInfo>) msg.obj;
				fragment.adapter.appendItems(items);

				fragment.headerLayout.setVisibility(View.GONE);
				fragment.footerLayout.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
		}
	}
}
