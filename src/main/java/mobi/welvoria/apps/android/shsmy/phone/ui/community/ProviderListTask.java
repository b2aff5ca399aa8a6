/*
 * Fetches one page of community providers off the main thread and merges it into the activity. If
 * loadingNextPage is set, the page is appended; otherwise it replaces the list. Every non-null
 * response refreshes the adapter and sets initialized to true. A null response shows an error
 * toast and sets it to false. Both paths then re-enable pull-to-refresh and hide lockLayout.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderListInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;
import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class ProviderListTask extends AsyncTask {

	final CSProviderListActivity activity;
	
	ProviderListTask(CSProviderListActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected final void onPreExecute() {}

	@Override
	protected final Object doInBackground(Object... params) {
		
		// execute(a, b, ...) on this raw task hands an Object[]; its elements are Strings.
		String[] param = java.util.Arrays.copyOf(params, params.length, String[].class);
		// Arguments are read by position: userId, block, catalog, page, order, longdis, so six are
		// needed.
		String userId = param[0];
		String block = param[1];
        String catalog = param[2];
        String page = param[3];
        String order = param[4];
        String longdis = param[5];
		
		return CommunityRepository.getInstance().searchProviders(userId, block, catalog, page, order, longdis);
	}

	@Override
	protected final void onPostExecute(Object result) {
		
		CSProviderListInfo  info = (CSProviderListInfo) result;
		if (null != info) {
			activity.searchDefaultLayout.setVisibility(View.GONE);
			List<CSProviderInfo> list = info.getData();
			// flagExtra picks containerLayout (true) or the pull-to-refresh list (false) as the
			// visible result view.
			if(activity.flagExtra){
				activity.searchDefaultLayout.setVisibility(View.GONE);
				activity.containerLayout.setVisibility(View.VISIBLE);
				activity.pullToRefreshList.setVisibility(View.GONE);
			}else{
				activity.searchDefaultLayout.setVisibility(View.GONE);
				activity.containerLayout.setVisibility(View.GONE);
				activity.pullToRefreshList.setVisibility(View.VISIBLE);
			}
			if (activity.loadingNextPage) {
				//大于0说明有数据
				if (null != list && list.size() > 0) {
					// Paging appends to providers, but the cards show only the new page. Example:
					// 10 loaded plus 10 new gives 20 in the adapter and 10 cards.
					activity.providers.addAll(list);
					activity.displayedProviders = list;
					activity.viewFlipper.removeAllViews();
					activity.showProviders(activity.displayedProviders);
				}else if(list == null || list.size() == 0){
					// If showing the toast fails, the error is printed and the remaining updates
					// still run.
					try {
						ToastUtils.showToast(activity,"没有更多结果!", Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				// Reset after every next-page response, so the next load counts as a first page
				// unless the caller sets the flag again.
				activity.loadingNextPage = false;
			} else {
				//第一次
				if (null != list && list.size() != 0) {
					// A first page replaces both the cards and the provider list.
					activity.displayedProviders = list;
					activity.viewFlipper.removeAllViews();
					activity.showProviders(activity.displayedProviders);
					activity.providers.clear();
					activity.providers.addAll(list);
					activity.displayedProviders = list;
				}else{
					// An empty first page shows the default layout, sets flagExtra so later
					// results go to containerLayout, and tells the user nothing was found.
					activity.searchDefaultLayout.setVisibility(View.VISIBLE);
					activity.containerLayout.setVisibility(View.GONE);
					activity.providerList.setVisibility(View.GONE);
					activity.pullToRefreshList.setVisibility(View.INVISIBLE);
					activity.flagExtra = true;
					try {
						ToastUtils.showToast(activity,"没有查询到结果!", Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			
			// The adapter is refreshed even when the list did not change, such as an empty next
			// page.
			activity.providerAdapter.setItems(activity.providers);
			activity.initialized = true;
		}
		else {
			// A null response counts as a failed request, and initialized is cleared.
			ToastUtils.showToast(activity,"获取社区服务提供商信息失败!", Toast.LENGTH_LONG).show();
			activity.searchDefaultLayout.setVisibility(View.VISIBLE);
			activity.containerLayout.setVisibility(View.GONE);
			activity.providerList.setVisibility(View.GONE);
			activity.pullToRefreshList.setVisibility(View.INVISIBLE);
			activity.flagExtra = true;
			activity.initialized = false;
		}
		// Runs on success and on failure alike, so refresh and paging stay possible and the lock
		// overlay is always removed.
		activity.pullToRefreshList.setRefreshEnabled(true);
		activity.pullToRefreshList.setHasMore(true);
		activity.lockLayout.setVisibility(View.GONE);
	}

}
