/*
 * Fetches the next page of apps for the selected type and sort order on a worker thread. It hands
 * the list to the activity's handler in a message tagged what = 30.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

/**
 * class:AppListLoadThread
 */
final class AppListLoadThread extends Thread {
	
	final AppListActivity appListActivity;
	
	AppListLoadThread(AppListActivity appListActivity1) {
		super();
		this.appListActivity = appListActivity1;
	}
	
	@Override
	public final void run() {
		Message message = new Message();
		// The request uses page plus one, so page 0 asks for "1". The activity's page field is
		// only read here, not changed.
		List<AppInfo> result = StoreClient.getInstance().sortApps(String.valueOf(appListActivity.page + 1), String.valueOf(appListActivity.selectedTypeId), appListActivity.sortOrder);
		message.what = 30;
		message.obj = result;
		appListActivity.handler.sendMessage(message);
	}
}
