/*
 * Empties the query input of the search results screen without starting a new search or closing
 * the screen.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearQueryListener implements OnClickListener {
	final AppQueryListActivity activity;

	ClearQueryListener(AppQueryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.queryInput.setText("");
	}
}
