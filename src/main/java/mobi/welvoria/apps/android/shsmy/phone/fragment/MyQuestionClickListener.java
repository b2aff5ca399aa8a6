/*
 * Switches MineFragment to the questions tab, mirroring the answers tab: page 1, loading cleared,
 * questionAdapter set, LoadQuestionsTask2 started and the tab highlighted.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class MyQuestionClickListener
        implements android.view.View.OnClickListener {
    public final void onClick(View v) {
        fragment.pageNo = 1;
        // Clearing loading makes item clicks, deletes and reloads use the questions list.
        fragment.loading = false;
        fragment.qaListView.setAdapterWithDate(fragment.questionAdapter);
        Void args[] = new Void[0];
        new LoadQuestionsTask2(fragment).execute(args);
        MineFragment.switchTab(fragment, R.id.textviewMyQuestion4FragmentMine);
    }

    MyQuestionClickListener(MineFragment f) {
        super();
        fragment = f;
    }

    private final MineFragment fragment;
}
