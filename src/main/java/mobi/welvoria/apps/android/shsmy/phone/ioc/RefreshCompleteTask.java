/*
 * Stops the fragment's pull-to-refresh spinner; refreshView posts it with a delay when the network
 * check fails.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc;

class RefreshCompleteTask implements Runnable {
    final LatestFragment fragment;
    RefreshCompleteTask(LatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.onRefreshComplete();
    }
}
