/*
 * Handles the list's load-more request by moving to the next page and starting a question page
 * load in append mode.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

final class AnsLoadMoreListener implements RetryListener {
    final AnsFragment fragment;

    AnsLoadMoreListener(AnsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        // The page only advances while more results are expected, for example from 2 to 3;
        // otherwise the same page is requested again.
        if (this.fragment.hasMore) {
            AnsFragment ansFragment = this.fragment;
            ansFragment.pageNo = (1 + ansFragment.pageNo);
        }
        // This flag makes QuestionPageLoadTask append the results instead of replacing the list.
        this.fragment.loading = true;
        new QuestionPageLoadTask(this.fragment)
                .execute(new Void[0]);
    }
}
