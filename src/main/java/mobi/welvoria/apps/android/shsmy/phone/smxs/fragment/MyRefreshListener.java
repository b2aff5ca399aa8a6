/*
 * Pull-to-refresh callback for the user's own list.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;

final class MyRefreshListener implements ActionListener {
    private final MyViewFragment fragment;

    MyRefreshListener(MyViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        // Restarts at page 1 and clears loading so loadPage proceeds; mode 300 makes onTasksLoaded
        // replace the list.
        fragment.pageIndex = 1;
        fragment.loading = false;
        fragment.loadPage(300);
    }
}
