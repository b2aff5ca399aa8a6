/*
 * Fetches the server's data version map from BillingService off the main thread. It posts the map
 * in obj of a message with what 0 to the handler given in the constructor, which decides what to
 * refresh.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class ServiceConfigFetchThread extends Thread {
	final NavigationFragment fragment;
	private final Handler handler;

	ServiceConfigFetchThread(final NavigationFragment fragment,
			final Handler handler) {
		this.fragment = fragment;
		this.handler = handler;
	}

	@Override
	public final void run() {
		final Map<String, String> versionMap = BillingService.getInstance()
				.getDataVersions();
		Message msg = new Message();
		msg.what = 0;
		msg.obj = versionMap;
		this.handler.sendMessage(msg);
	}
}
