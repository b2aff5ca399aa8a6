/*
 * Switches the three tabs of the app detail screen by hiding all panels and showing the chosen
 * one, keyed by layout resource id. Choosing the detail tab starts a new screenshot download each
 * time. Choosing the comments tab wires the list's refresh and load-more listeners and then
 * refreshes it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class ContentTabSelectListener implements mobi.welvoria.apps.android.shsmy.phone.views.TabSelectListener {
    ContentTabSelectListener(final ActivityAppContent content) {
        this.content = content;
    }

    @Override
    public final void onTabSelected(int index) {
        // Hiding all three panels first means only the matched branch's panel ends up shown; an
        // index that matches no branch leaves all of them hidden.
        this.content.introduceTabLayout.setVisibility(View.GONE);
        this.content.detailTabLayout.setVisibility(View.GONE);
        this.content.commentTabLayout.setVisibility(View.GONE);

        if (index == R.layout.item_middletabbar1_task) {
            if (this.content.appInfo != null) {
                this.content.introduceTabLayout.setVisibility(View.VISIBLE);
            } else {
                // Before AppInfoTask has stored a record, the intro panel keeps its space but
                // shows nothing.
                this.content.introduceTabLayout.setVisibility(View.INVISIBLE);
            }
        } else if (index == R.layout.item_middletabbar2_task) {
            this.content.detailTabLayout.setVisibility(View.VISIBLE);
            new ScreenshotsTask(this.content, this.content.appId).execute();
        } else if (index == R.layout.item_middletabbar3_task) {
            this.content.commentTabLayout.setVisibility(View.VISIBLE);
            // Both listeners are attached before refresh() runs, so any callback it triggers
            // reaches CommentsRequestListener and LoadMoreCommentsListener.
            this.content.commentListView.setOnRefreshListener(new CommentsRequestListener(this));
            this.content.commentListView.setOnLoadMoreListener(new LoadMoreCommentsListener(this));
            this.content.commentListView.refresh();
        }
    }
    final protected ActivityAppContent content;
}
