/*
 * Thread that, once started, passes the string given to its constructor to
 * CommunityRepository.fetchCommunityBaseInfo, away from the caller's thread.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class ActivateWorker extends Thread {
	private final String value;
	final CommunityRepository worker;

	ActivateWorker(CommunityRepository repository, String value) {
		worker = repository;
		this.value = value;
	}

	public final void run() {
		worker.fetchCommunityBaseInfo(value);
	}
}
