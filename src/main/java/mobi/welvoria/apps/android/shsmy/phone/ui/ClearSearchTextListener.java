/*
 * Empties the query input on the app list screen; the search panel stays open and no search is
 * run.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearSearchTextListener implements OnClickListener {

	final AppListActivity activity;

	ClearSearchTextListener(AppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 清除搜索条件
		activity.queryInput.setText("");
	}
}
