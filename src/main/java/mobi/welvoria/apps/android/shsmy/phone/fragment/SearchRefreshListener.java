/*
 * Pull-to-refresh action that reruns the current search from page 1; with hasMore false,
 * SearchTask replaces the list instead of appending.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;

final class SearchRefreshListener implements ActionListener {
	final SearchFragment fragment;
	
	SearchRefreshListener(final SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}
	@Override
	public final void onAction() {
		fragment.pageNumber = 1; 
		new SearchTask(fragment).execute();
	}
}
