/*
 * Click handler that starts a new search from the text in the search box.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {
	final SearchFragment fragment;
	
	SearchButtonClickListener(final SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		// The keyword is captured before the page is reset and the list refreshed, so the new
		// query uses the typed text from page 1.
		fragment.keyword = fragment.searchEditText.getText().toString();
		fragment.searchEditText.selectAll();
		fragment.pageNumber = 1;
		SearchFragment.resetPage(fragment);
		fragment.listView.refresh();
	}
}
