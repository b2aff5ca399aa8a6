/*
 * Background thread that refreshes only the pay mode list through BillingService;
 * ServiceConfigHandler starts it when the local pay version is empty or older.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class SecondServiceUpdateThread extends Thread {
	final ServiceConfigHandler fragment;

	SecondServiceUpdateThread(final ServiceConfigHandler handler) {
		this.fragment = handler;
	}

	@Override
	public final void run() {
		BillingService.getInstance().getPaymodeList();
	}
}
