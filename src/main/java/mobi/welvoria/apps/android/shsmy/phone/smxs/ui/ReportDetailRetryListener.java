/*
 * Retry action that sets the loading flag to false and reloads with request code 200. It does not
 * call resetPage, so the current page is kept.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

final class ReportDetailRetryListener implements RetryListener {

    ReportDetailRetryListener(SMXS_ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        activity.loading = false;
        activity.loadEvents(200);
    }

    final SMXS_ReportDetailActivity activity;
}
