/*
 * Loads the next page in MineFragment: pageNo advances only while refreshing is set, noMoreAnswers
 * is set, and the loading flag picks the answer task or the question task.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.RetryListener;

final class MineLoadMoreListener
        implements RetryListener {
    public final void onRetry() {
        if (fragment.refreshing) {
            // When refreshing is false, the same pageNo is requested again.
            fragment.pageNo++;
        }
        fragment.noMoreAnswers = true;
        if (!fragment.loading) {
            Void args[] = new Void[0];
            new LoadQuestionsTask2(fragment).execute(args);
        } else {
            Void args1[] = new Void[0];
            new LoadAnswersTask(fragment).execute(args1);
        }
    }

    MineLoadMoreListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    private final MineFragment fragment;
}
