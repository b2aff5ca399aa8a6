/*
 * Load-more and retry listener that fetches another page of search results for SearchTask to
 * append.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

final class SearchLoadMoreListener implements RetryListener {
	final SearchFragment fragment;
	
	SearchLoadMoreListener(final SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}
	@Override
	public final void onRetry() {
		// The page advances only while the last search returned data; hasMore tells SearchTask to
		// append.
		if (fragment.searching) {
			fragment.pageNumber++;
		}
		fragment.hasMore = true;
		new SearchTask(fragment).execute();
	}
}
