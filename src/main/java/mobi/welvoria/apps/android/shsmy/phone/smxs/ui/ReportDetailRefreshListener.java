/*
 * Refresh action for the comment list. It resets paging, sets the loading flag to false and
 * reloads with request code 300, the same steps that follow a posted comment.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.ui;

import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;

final class ReportDetailRefreshListener implements ActionListener {

    ReportDetailRefreshListener(SMXS_ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        SMXS_ReportDetailActivity.resetPage(activity);
        activity.loading = false;
        activity.loadEvents(300);
    }

    final SMXS_ReportDetailActivity activity;
}
