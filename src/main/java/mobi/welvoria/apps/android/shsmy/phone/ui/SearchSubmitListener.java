/*
 * Starts a fresh search from the typed query: the soft keyboard is hidden if active, the page is
 * reset to 1 and searchApps is called with that page and the query text.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

final class SearchSubmitListener implements OnClickListener {
	final AppQueryListActivity activity;

	SearchSubmitListener(AppQueryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(activity.queryInput.getWindowToken(), 0);
		}
		// Resetting the page before searching keeps the next-page loader, which asks for page plus
		// one, in step with the new results.
		String query = activity.queryInput.getText().toString();
		// 搜索查询
		this.activity.page = 1;
		this.activity.searchApps(this.activity.page, query);
	}
}
