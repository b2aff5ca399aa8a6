/*
 * Opens the search panel on the app list screen, first closing the category panel if it is open so
 * the two are not shown together, then focuses the input and starts the delayed keyboard request.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;
import android.view.View.OnClickListener;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class ShowSearchListener implements OnClickListener {
	final AppListActivity activity;

	ShowSearchListener(AppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 如果分类选择面板已显示则关闭面板
		if (activity.typeListLayout.getVisibility() == View.VISIBLE) {
			activity.typeListLayout.setVisibility(View.GONE);
			activity.typeImage.setImageResource(R.drawable.img_type_down);
		}
		// 显示搜索面板
		activity.queryLayout.setVisibility(View.VISIBLE);
		activity.queryInput.requestFocus();
		// A separate thread keeps the 200 ms wait off the UI thread.
		new Thread(new ShowKeyboardRunnable(this)).start();
	}
}
