/*
 * Retry callback that clears the fragment's loading flag, which MyViewResultHandler sets on each
 * result, then requests another load with code 200.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

final class MyViewLoadMoreListener implements RetryListener {
    final MyViewFragment fragment;

    MyViewLoadMoreListener(MyViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        fragment.loading = false;
        fragment.loadPage(200);
    }
}
