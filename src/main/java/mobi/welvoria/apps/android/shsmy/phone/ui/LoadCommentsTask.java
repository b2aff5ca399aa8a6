/*
 * Fetches a further page of reviews and appends its rows to the comment adapter. It updates the
 * same offset and listPage paging state that CommentsTask sets. LoadMoreCommentsListener starts it
 * with a page number it has already advanced.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;

import mobi.welvoria.adapter.android.shsmy.po.AppComments;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;

final class LoadCommentsTask extends AsyncTask<Void, Void, Object> {
    public LoadCommentsTask(final ActivityAppContent content, String appId, String page) {
        this.content = content;
        this.appId = appId;
        this.page = page;
    }

    @Override
    protected final Object doInBackground(Void... params) {
        StoreClient mStoreClient = StoreClient.getInstance();
        comments = mStoreClient.getReviews(appId, page);
        return comments;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        AppComments data = (AppComments) obj;
        // With no result or no rows, the load is reported as failed and nothing is appended.
        if (data != null && data.getRows() != null) {
            this.content.commentListView.onLoadComplete(true);
            this.content.offset = Integer.valueOf(data.getCurrent());
            this.content.listPage = Integer.valueOf(data.getTotal());
            // The list offers more while the current page value is below the total, the same rule
            // CommentsTask applies.
            if (this.content.offset < this.content.listPage) {
                this.content.commentListView.setHasMore(true);
            } else {
                this.content.commentListView.setHasMore(false);
            }
            // addComments keeps the rows from earlier pages, unlike setComments in CommentsTask.
            this.content.commentAdapter.addComments(data.getRows());
        } else {
            this.content.commentListView.onLoadComplete(false);
        }
    }

    final private ActivityAppContent content;
    private String appId;
    private String page;
    private AppComments comments = new AppComments();
}
