/*
 * Handles a pull-to-refresh by reloading the question list from page 1.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import mobi.welvoria.apps.android.shsmy.phone.views.ActionListener;

final class AnsRefreshListener implements ActionListener {
    final AnsFragment fragment;

    AnsRefreshListener(AnsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        // The loading flag is left alone here, so the loaded page replaces the current list
        // instead of being appended.
        this.fragment.pageNo = 1;
        new QuestionPageLoadTask(this.fragment).execute(new Void[0]);
    }
}
