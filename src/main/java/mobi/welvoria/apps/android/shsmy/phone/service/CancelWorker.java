/*
 * Thread that calls CommunityRepository.fetchCommunityNotice with the string given to its
 * constructor, away from the thread that starts it.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class CancelWorker extends Thread {
	private final String value;
	final CommunityRepository worker;

	CancelWorker(CommunityRepository repository, String value) {
		worker = repository;
		this.value = value;
	}

	public final void run() {
		worker.fetchCommunityNotice(value);
	}
}
