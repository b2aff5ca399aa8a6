/*
 * Thread whose run method calls CommunityRepository.fetchCountryList with no arguments.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class RefreshWorker extends Thread {
	final CommunityRepository worker;

	RefreshWorker(CommunityRepository repository) {
		worker = repository;
	}

	public final void run() {
		worker.fetchCountryList();
	}
}
