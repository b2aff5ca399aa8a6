/*
 * Click handler for a list's retry view. When the PullToRefreshListView still has more items, a
 * click hides the info view, shows the loading view and calls onRetry on the list's load-more
 * listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.views;

import android.view.View;

final class RetryClickListener implements android.view.View.OnClickListener {

    RetryClickListener(PullToRefreshListView pulltorefreshlistview) {
        listView = pulltorefreshlistview;
    }

    public final void onClick(View view) {
        // Clicks do nothing once hasMore is false, so no retry is requested when nothing is left
        // to load.
        if (listView.hasMore) {
            listView.infoPlace.setVisibility(View.GONE);
            listView.loadingPlace.setVisibility(View.VISIBLE);
            listView.loadMoreListener.onRetry();
        }
    }

    final PullToRefreshListView listView;
}
