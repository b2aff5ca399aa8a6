/*
 * Thread that, when started, passes three strings to CommunityRepository.fetchCommunityList in the
 * order the constructor received them.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

final class TripleParamWorker extends Thread {
	private final String first;
	private final String second;
	final CommunityRepository worker;
	private final String third;

	TripleParamWorker(CommunityRepository repository, String first, String second, String third) {
		worker = repository;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public final void run() {
		// The arguments are passed by position, so swapping two constructor arguments swaps them
		// in this call as well.
		worker.fetchCommunityList(first, second, third);
	}
}
