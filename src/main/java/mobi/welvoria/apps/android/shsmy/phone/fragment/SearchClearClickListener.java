/*
 * Click listener that only empties the search box; the keyword, page number and result list keep
 * their values.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
	final SearchFragment fragment;
	
	SearchClearClickListener(final SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View arg0) {
		fragment.searchEditText.setText("");
	}
}
