/*
 * Load-more callback for the latest list.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

final class LastedLoadMoreListener implements RetryListener {
    private final LastedViewFragment fragment;

    LastedLoadMoreListener(LastedViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        // loading is cleared first because loadPage does nothing while it is set; mode 200 appends
        // the page at pageIndex.
        fragment.loading = false;
        fragment.loadPage(200);
    }
}
