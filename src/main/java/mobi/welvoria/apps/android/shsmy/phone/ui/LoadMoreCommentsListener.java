/*
 * Handles the comment list's load-more callback by advancing content.pageNumber and starting
 * LoadCommentsTask for the new page.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

final class LoadMoreCommentsListener implements mobi.welvoria.apps.android.shsmy.phone.views.RetryListener {
    LoadMoreCommentsListener(final ContentTabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onRetry() {
        // Runs only while offset is below listPage. For example, offset 2, listPage 5 and
        // pageNumber 2 make pageNumber 3 and request page "3"; at or past the total the callback
        // does nothing.
        if (this.tabListener.content.offset < this.tabListener.content.listPage) {
            this.tabListener.content.pageNumber = this.tabListener.content.pageNumber + 1;
            new LoadCommentsTask(this.tabListener.content, this.tabListener.content.appId, String.valueOf(this.tabListener.content.pageNumber)).execute();
        }
    }

    final protected ContentTabSelectListener tabListener;
}
