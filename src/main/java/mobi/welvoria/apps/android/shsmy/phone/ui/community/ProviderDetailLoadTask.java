/*
 * Fetches one provider's detail off the main thread and stores it on the activity. doInBackground
 * takes the provider id as params[0]. onPostExecute runs on the main thread, so the assignment is
 * ordered with the activity's click handling, and a null result leaves provider null.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community;

import android.os.AsyncTask;

import mobi.welvoria.adapter.android.shsmy.po.community.CSProviderInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.CommunityRepository;

/**
 * Loads the provider detail (booking times, county) for CSProviderDetailActivity.
 */
final class ProviderDetailLoadTask extends AsyncTask<String, Void, CSProviderInfo> {

	final CSProviderDetailActivity activity;

	ProviderDetailLoadTask(CSProviderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final CSProviderInfo doInBackground(String... params) {
		return CommunityRepository.getInstance().getCommercialDetail(params[0]);
	}

	@Override
	protected final void onPostExecute(CSProviderInfo result) {
		activity.provider = result;
	}
}
