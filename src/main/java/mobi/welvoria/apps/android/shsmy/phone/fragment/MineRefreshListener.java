/*
 * Reloads MineFragment's current tab from the first page. pageNo resets to 1, then the loading
 * flag picks LoadAnswersTask (set) or LoadQuestionsTask2 (clear).
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;

final class MineRefreshListener
        implements ActionListener {
    public final void onAction() {
        fragment.pageNo = 1;
        if (!fragment.loading) {
            Void args[] = new Void[0];
            new LoadQuestionsTask2(fragment).execute(args);
        } else {
            Void args1[] = new Void[0];
            new LoadAnswersTask(fragment).execute(args1);
        }
    }

    MineRefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    private final MineFragment fragment;
}
