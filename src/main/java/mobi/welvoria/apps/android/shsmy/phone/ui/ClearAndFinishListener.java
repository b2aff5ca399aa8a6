/*
 * Empties the search field on the query list screen and then closes that screen with finish.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearAndFinishListener implements OnClickListener {
	final AppQueryListActivity activity;

	ClearAndFinishListener(AppQueryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.queryInput.setText("");
		this.activity.finish();
	}
}
