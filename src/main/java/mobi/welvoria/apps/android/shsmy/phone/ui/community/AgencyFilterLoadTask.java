/*
 * Loads the top agency list off the main thread and turns it into the activity's filter options.
 * The background step stores the response in activity.topAgency and also returns it. The UI step
 * then rebuilds pendingItems (display order) and pendingMap (name to code) together and installs a
 * new CommunityDistanceAdapter on distanceList.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.os.AsyncTask;

import mobi.welvoria.adapter.android.shsmy.po.community.AgencyDataInfo;
import mobi.welvoria.adapter.android.shsmy.po.community.CommunityTopAgencyInfo;
import mobi.welvoria.apps.android.shsmy.phone.adapater.CommunityDistanceAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;

final class AgencyFilterLoadTask extends AsyncTask {

	final CSProviderListActivity activity;
	
	AgencyFilterLoadTask(CSProviderListActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected final void onPreExecute() {
		
		super.onPreExecute();
	}

	@Override
	protected final Object doInBackground(Object... params) {
		activity.topAgency = CommunityRepository.getInstance().getTopAgencyInfo(null);
		return activity.topAgency;
	}

	@Override
	protected final void onPostExecute(Object result) {
		
		CommunityTopAgencyInfo info = (CommunityTopAgencyInfo) result;
		// Rebuilds only for a non-null, non-empty response with status "200"; otherwise the old
		// items and adapter stay. Example: agencies A (code c1) and B (code c2) give items [全部, A,
		// B] and map {全部: "", A: c1, B: c2}.
		if(null != info && null != info.getData() && info.getData().size() > 0 && info.getStatus().equals("200")){
			activity.pendingItems.clear();
			activity.pendingMap.clear();
			activity.pendingItems.add("全部");
			activity.pendingMap.put("全部", "");
			for(int i = 0; i < info.getData().size(); i++){
				String key = ((AgencyDataInfo) info.getData().get(i)).getName();
				activity.pendingItems.add(key);
				activity.pendingMap.put(key, ((AgencyDataInfo) info.getData().get(i)).getCode());
			}
			activity.adapter = new CommunityDistanceAdapter(activity, activity.pendingItems);
			// indexOf returns -1 when initialSelected is not among the new items.
			activity.adapter.setSelectedIndex(activity.pendingItems.indexOf(activity.initialSelected));
			activity.distanceList.setAdapter(activity.adapter);
		}
		super.onPostExecute(result);
	}

	
}
