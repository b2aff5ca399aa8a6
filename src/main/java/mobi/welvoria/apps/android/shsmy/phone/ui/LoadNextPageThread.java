/*
 * Fetches the page after the activity's current one for a query off the UI thread and posts the
 * list to the handler as message 30, which appends it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

final class LoadNextPageThread extends Thread {
	final AppQueryListActivity activity;
	private final String query;

	LoadNextPageThread(AppQueryListActivity activity, String query) {

		this.activity = activity;
		this.query = query;
	}

	@Override
	public final void run() {

		Message msg = new Message();
		// The page is read when the thread runs and only advances once the handler accepts a
		// non-null result.
		List<AppInfo> result = StoreClient.getInstance().searchApps(
				String.valueOf(this.activity.page + 1), this.query);
		msg.what = 30;
		msg.obj = result;
		this.activity.handler.sendMessage(msg);
	}
}
