/*
 * Compares the server data versions delivered in message 0 with the locally stored ones and starts
 * only the refresh threads that are needed. A reply whose "success" is "200" (any case) carries
 * "service" and "pay" versions. Each is stored locally, and a refresh runs when the old local
 * value is empty or sorts lower. Any other reply, including a null map, refreshes both lists
 * through the fallback thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class ServiceConfigHandler extends Handler {
	final NavigationFragment fragment;

	ServiceConfigHandler(final NavigationFragment fragment,
			final Looper looper) {
		super(looper);
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(final Message msg) {
		if (msg.what == 0) {
			final Map<String, String> result = (Map<String, String>) msg.obj;
			if ((result != null) && (result.get("success") != null)
					&& result.get("success").equalsIgnoreCase("200")) {
				// Get server side data versions
				final String newServiceVersion = result.get("service");
				final String newPayVersion = result.get("pay");

				// Get local data versions and update them
				String currentServiceVersion = BillingService
						.getInstance().getDataVersion("service");
				String currentPayVersion = BillingService.getInstance()
						.getDataVersion("pay");
				BillingService.getInstance().setDataVersion("service",
						newServiceVersion);
				BillingService.getInstance().setDataVersion("pay",
						newPayVersion);

				// For example, local "1.2" against server "1.3" compares negative, so the service
				// list is fetched again.
				if ((currentServiceVersion == "")
						|| (currentServiceVersion
								.compareToIgnoreCase(newServiceVersion) < 0)) {
					new FirstServiceUpdateThread(this).start();
				}

				if ((currentPayVersion == "")
						|| (currentPayVersion
								.compareToIgnoreCase(newPayVersion) < 0)) {
					new SecondServiceUpdateThread(this).start();
				}
			} else {
				/**
				 * If cannot get server side data versions, fall back to
				 * directly update all configurations
				 */
				new FallbackServiceUpdateThread(this).start();
			}
		}
	}
}
