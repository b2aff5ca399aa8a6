/*
 * Switches MineFragment to the answers tab. It resets to page 1, sets loading, swaps in
 * answerAdapter, starts LoadAnswersTask and highlights the tab.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class MyAnswerClickListener
        implements android.view.View.OnClickListener {
    public final void onClick(View v) {
        fragment.pageNo = 1;
        // DeleteConfirmListener, MineItemClickListener and the refresh and load-more listeners all
        // branch on this flag.
        fragment.loading = true;
        fragment.qaListView.setAdapterWithDate(fragment.answerAdapter);
        Void args[] = new Void[0];
        new LoadAnswersTask(fragment).execute(args);
        MineFragment.switchTab(fragment, R.id.textviewMyAnswer4FragmentMine);
    }

    MyAnswerClickListener(MineFragment f) {
        super();
        fragment = f;
    }

    private final MineFragment fragment;
}
