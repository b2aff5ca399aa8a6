/*
 * Runs fetchHotAffairs for one geoCode on a separate thread, so the network call and cache write
 * stay off the thread that started it.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.repo;

// Refreshes the cached hot-affair list in the background.
final class HotAffairLoadThread extends Thread {

    final HotAffairRepository repository;
    private final String geoCode;

    HotAffairLoadThread(HotAffairRepository repository, String geoCode) {
        this.repository = repository;
        this.geoCode = geoCode;
    }

    @Override
    public final void run() {
        // The fetched result is dropped; only the cache entry that fetchHotAffairs writes is kept.
        HotAffairRepository.fetchHotAffairs(geoCode);
    }
}
