/*
 * Closes the search panel on the app list screen: the soft keyboard is dismissed when the input
 * method is active, the query text is cleared and the panel is hidden.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

final class HideSearchListener implements OnClickListener {
	final AppListActivity activity;

	HideSearchListener(AppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 隐藏搜索面板
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(activity.queryInput.getWindowToken(), 0);
		}
		// 清除搜索条件
		activity.queryInput.setText("");
		activity.queryLayout.setVisibility(View.GONE);
	}

}
