/*
 * Background thread that refreshes only the service list through BillingService;
 * ServiceConfigHandler starts it when the local service version is empty or older.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class FirstServiceUpdateThread extends Thread {
	final ServiceConfigHandler fragment;
	
	FirstServiceUpdateThread(final ServiceConfigHandler handler) {
		this.fragment = handler;
	}

	@Override
	public final void run() {
		BillingService.getInstance().getServiceList();
	}
}
