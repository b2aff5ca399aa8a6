/*
 * Background thread that refreshes both the service list and the pay mode list, one after the
 * other, through the shared BillingService instance.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;

final class FallbackServiceUpdateThread extends Thread {
	final ServiceConfigHandler fragment;
	
	FallbackServiceUpdateThread(final ServiceConfigHandler handler) {
		this.fragment = handler;
	}

	@Override
	public final void run() {
		BillingService.getInstance().getServiceList();
		BillingService.getInstance().getPaymodeList();
	}
}
