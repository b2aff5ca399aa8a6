/*
 * Receives search results posted by the loader threads and applies them to the activity's list on
 * this handler's looper thread. Message code 20 carries a first page that replaces the list and
 * resets the counts. Code 30 carries a following page that is appended and advances the page
 * number. The adapter is created on the first non-null result and wired to the footer click
 * listener, and the loading bar is hidden after either code.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.adapater.AppAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class AppQueryResultHandler extends Handler {
	final AppQueryListActivity activity;

	AppQueryResultHandler(AppQueryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Items are cleared before the null check, so a failed first-page search leaves an empty
		// list behind the toast.
		if (msg.what == 20) {
			// 加载查询结果
			if (this.activity.appAdapter != null) {
				this.activity.appAdapter.clearItems();
			}
			@SuppressWarnings("unchecked")
			List<AppInfo> result = (List<AppInfo>) msg.obj;
			if (result != null) {
				// The page number is not touched here; SearchSubmitListener sets it to 1 before
				// starting the search.
				this.activity.loadedCount = result.size();
				this.activity.totalCount = StoreClient.getInstance()
						.getSearchTotal();
				if (this.activity.appAdapter == null) {
					this.activity.appAdapter = new AppAdapter(this.activity,
							result);
					this.activity.appList.setAdapter(this.activity.appAdapter);
					this.activity.appAdapter
							.setItemClickListener(this.activity.footerClickListener);
				} else {
					this.activity.appAdapter.setItems(result);
				}
			} else {
				// 错误提示
				ToastUtils.showToast(this.activity, "没有查询到数据！", Toast.LENGTH_LONG)
						.show();
			}
			this.activity.loadingBar.setVisibility(View.GONE);
		} else if (msg.what == 30) {
			// 加载查询结果
			@SuppressWarnings("unchecked")
			List<AppInfo> result = (List<AppInfo>) msg.obj;
			if (result != null) {
				// Example: 20 rows loaded on page 1 plus a 20-row result give loadedCount 40 and
				// page 2; a null result leaves page unchanged, so the next request asks for the
				// same page again.
				this.activity.loadedCount += result.size();
				this.activity.page++;
				if (this.activity.appAdapter == null) {
					this.activity.appAdapter = new AppAdapter(this.activity,
							result);
					this.activity.appList.setAdapter(this.activity.appAdapter);
					this.activity.appAdapter
							.setItemClickListener(this.activity.footerClickListener);
				} else {
					this.activity.appAdapter.appendItems(result);
				}
			} else {
				// 错误提示
				ToastUtils.showToast(this.activity, "没有查询到数据！", Toast.LENGTH_LONG)
						.show();
			}
			// The footer is hidden here, and the next page may load again.
			this.activity.footerView.setVisibility(View.GONE);
			AppQueryListActivity.finishLoadingMore(this.activity);
			this.activity.loadingBar.setVisibility(View.GONE);
		}
	}
}
