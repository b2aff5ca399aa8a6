/*
 * Runs a nearby-provider search off the main thread, then shows the results in the activity. A
 * non-empty response replaces the provider list, the adapter items and the flipper cards. An empty
 * or null response shows the default search layout and sets flagExtra to true.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderListInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;

final class ProviderListRefreshTask extends AsyncTask {

	final CSProviderListActivity activity;
	
	ProviderListRefreshTask(CSProviderListActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected final void onPreExecute() { }

	@Override
	protected final Object doInBackground(Object... params) {
		
		// Arguments are read by position: catalog, page, order, longdis, latdis, so at least five
		// are needed.
		String[] param = (String[]) params;
		String catalog = param[0];
		String page = param[1];
		String order = param[2];
		String longdis = param[3];
		String latdis = param[4];
		return CommunityRepository.getInstance().searchNearbyProviders(catalog, page, order, longdis, latdis);
	}

	@Override
	protected final void onPostExecute(Object result) {
		
		CSProviderListInfo info = (CSProviderListInfo) result;
		if (null != info) {
			List<CSProviderInfo> list = info.getData();
			if (null != list && list.size() != 0) {
				// flagExtra picks the result view: true shows containerLayout, false shows the
				// pull-to-refresh list.
				if(activity.flagExtra){
					activity.searchDefaultLayout.setVisibility(View.GONE);
					activity.containerLayout.setVisibility(View.VISIBLE);
					activity.pullToRefreshList.setVisibility(View.GONE);
				}else{
					activity.searchDefaultLayout.setVisibility(View.GONE);
					activity.containerLayout.setVisibility(View.GONE);
					activity.pullToRefreshList.setVisibility(View.VISIBLE);
				}
				// Providers are replaced here, not appended, because this search always starts a
				// fresh result set.
				activity.providers.clear();
				activity.providers.addAll(info.getData());
				// extraProviders marks a radius search; the cards now show its results.
				activity.displayedProviders = activity.extraProviders = info.getData();
				activity.providerAdapter.setItems(activity.providers);
				// Old cards are removed first so showProviders does not add to the previous set.
				activity.viewFlipper.removeAllViews();
				activity.showProviders(activity.extraProviders);
			}else{
				// With no data, only the default layout stays visible. flagExtra becomes true, so
				// the next non-empty result appears in containerLayout.
				activity.searchDefaultLayout.setVisibility(View.VISIBLE);
				activity.containerLayout.setVisibility(View.GONE);
				activity.providerList.setVisibility(View.GONE);
				activity.pullToRefreshList.setVisibility(View.INVISIBLE);
				activity.flagExtra = true;
			}
		}else{
			// A null response gets the same empty-state layout as an empty list.
			activity.searchDefaultLayout.setVisibility(View.VISIBLE);
			activity.containerLayout.setVisibility(View.GONE);
			activity.providerList.setVisibility(View.GONE);
			activity.pullToRefreshList.setVisibility(View.INVISIBLE);
			activity.flagExtra = true;
		}
		
	}

}
