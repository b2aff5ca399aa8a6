/*
 * Runs a search for a given page and query off the UI thread and posts the result list, which may
 * be null, to the activity's handler as message 20, which replaces the displayed results.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.Message;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.AppInfo;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

final class LoadFirstPageThread extends Thread {
	final AppQueryListActivity activity;
	private final int page;
	private final String query;

	LoadFirstPageThread(AppQueryListActivity activity, int page, String query) {
		this.activity = activity;
		this.page = page;
		this.query = query;
	}

	/**
	 * The search runs on this thread so the UI thread is never blocked; only the handler touches
	 * views.
	 */
	@Override
	public final void run() {
		Message msg = new Message();
		List<AppInfo> result = StoreClient.getInstance().searchApps(
				String.valueOf(this.page), this.query);
		msg.what = 20;
		msg.obj = result;
		this.activity.handler.sendMessage(msg);
	}
}
