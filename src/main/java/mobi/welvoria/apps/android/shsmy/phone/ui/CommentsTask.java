/*
 * Fetches one page of reviews for an app and fills the comments tab. It sets the star bar from the
 * score AppInfoTask left in appSign, a version label, the review count, the paging state and the
 * adapter contents. It is the refresh path; LoadCommentsTask makes the same request for later
 * pages but appends the rows instead.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.os.AsyncTask;

import mobi.welvoria.adapter.android.shsmy.po.AppComments;
import mobi.welvoria.apps.android.shsmy.phone.service.StoreClient;
import mobi.welvoria.apps.android.shsmy.phone.utils.StarRatingHelper;

final class CommentsTask extends AsyncTask<Void, Void, Object> {
    public CommentsTask(final ActivityAppContent content, String appId, String pageNumber) {
        this.content = content;
        this.appId = appId;
        this.pageNumber = pageNumber;
    }

    @Override
    protected final Object doInBackground(Void... params) {
        StoreClient mStoreClient = StoreClient.getInstance();
        // The result is also kept in the comments field.
        comments = mStoreClient.getReviews(appId, pageNumber);
        return comments;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        AppComments data = (AppComments) obj;
        // A null result or a page without rows counts as a failure, and the list's loading state
        // ends with false.
        if (data != null && data.getRows() != null) {
            StarRatingHelper.setStarRating(this.content.appScoreLayout, this.content.appSign, this.content);
            if (this.content.appInfo != null && this.content.appInfo.getVersion() != null && !this.content.appInfo.getVersion().equalsIgnoreCase("")) {
                this.content.commentsVersionText.setText("版本" + this.content.appInfo.getVersion());
            }

            // Same test as the one above: with a known version the count is shown in brackets
            // after the version label, otherwise as a standalone total line.
            if (this.content.appInfo != null && this.content.appInfo.getVersion() != null && !this.content.appInfo.getVersion().equalsIgnoreCase("")) {
                this.content.commentsCountText.setText("(" + data.getTotal() + "个评价)");
            } else {
                this.content.commentsCountText.setText("共" + data.getTotal() + "个评价");
            }

            this.content.commentListView.onLoadComplete(true);
            // offset and listPage drive LoadMoreCommentsListener. For example, current 2 and total
            // 5 set hasMore to true, while current 5 and total 5 set it to false.
            this.content.offset = Integer.valueOf(data.getCurrent());
            this.content.listPage = Integer.valueOf(data.getTotal());
            if (this.content.offset < this.content.listPage) {
                this.content.commentListView.setHasMore(true);
            } else {
                this.content.commentListView.setHasMore(false);
            }
            // setComments is used for the page loaded on refresh, unlike addComments in
            // LoadCommentsTask.
            this.content.commentAdapter.setComments(data.getRows());
        } else {
            this.content.commentListView.onLoadComplete(false);
        }
    }

    @Override
    protected final void onPreExecute() {
    }

    final private ActivityAppContent content;
    private String appId;
    private String pageNumber;
    private AppComments comments = new AppComments();
}
