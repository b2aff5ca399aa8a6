/*
 * Re-requests the comments page that content.pageNumber currently holds by starting a
 * CommentsTask, which sets the list from scratch. ContentTabSelectListener installs this as the
 * list's refresh listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

final class CommentsRequestListener implements mobi.welvoria.apps.android.shsmy.phone.views.ActionListener {
    CommentsRequestListener(final ContentTabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onAction() {
        new CommentsTask(this.tabListener.content, this.tabListener.content.appId, String.valueOf(this.tabListener.content.pageNumber)).execute();
    }

    final protected ContentTabSelectListener tabListener;
}
