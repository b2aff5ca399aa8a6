/*
 * Thread that, once started, runs CommunityRepository.fetchTopAgencyInfo with the string given to
 * its constructor.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class FetchWorker extends Thread {
	final CommunityRepository worker;
	
	private final String value;

	FetchWorker(CommunityRepository repository, String value) {
		worker = repository;
		this.value = value;
	}

	public final void run() {
		worker.fetchTopAgencyInfo(value);
	}
}
