/*
 * Switches the Q&A screen's bottom tabs by building one fragment transaction per click. For the
 * ask, mine or ans tab, it lets the activity's selectFragment prepare the transaction. It then
 * reuses the fragment found under that tab's tag, or adds a new one to the shared container under
 * that tag, calls resetTabs and highlights the tapped tab and its icon. The transaction is
 * committed once at the end, whatever the id.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.fragment.AnsFragment;
import mobi.welvoria.apps.android.shsmy.phone.fragment.AskFragment;
import mobi.welvoria.apps.android.shsmy.phone.fragment.MineFragment;

/**
 * A click event listener to process tabs at the controller bottom page.
 */
final class QuAnsTabListener implements android.view.View.OnClickListener {

    final QuAnsActivity activity;// this activity

    QuAnsTabListener(final QuAnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // One transaction collects the selectFragment changes and the add or show, so they take
        // effect together.
        final FragmentTransaction fragmentTransaction =
                activity.getSupportFragmentManager().beginTransaction();

        if (v.getId() == R.id.llyAskTab4AskQuAnsActivity) {
            activity.selectFragment("AskFragment", fragmentTransaction);
            activity.askTab.setBackgroundResource(R.drawable.bg_bottom_tabs);
            // The ask fragment is kept on the activity as askFragment, while the mine and ans
            // fragments are only local and are found again by tag on each click.
            activity.askFragment =
                    (AskFragment) activity.getSupportFragmentManager()
                            .findFragmentByTag("AskFragment");
            // Adding under the tag means the next click finds the same instance and only shows it,
            // so each tab's fragment is created once while the manager holds it.
            if (activity.askFragment == null) {
                activity.askFragment = new AskFragment();
                fragmentTransaction.add(
                        R.id.frameLayoutContainer4AskQuAnsActivity,
                        activity.askFragment, "AskFragment");
            } else {
                fragmentTransaction.show(activity.askFragment);
            }

            // 更新菜单tab样式
            QuAnsActivity.resetTabs(activity);
            activity.askTab.setBackgroundResource(R.drawable.image_bg_bottom_tag);
            activity.questionIcon.setBackgroundResource(R.drawable.icon_questions_ligth);
        } else if (v.getId() == R.id.llyMineTab4AskQuAnsActivity) {

            // Same find-or-add pattern as the ask tab, under the MineFragment tag and the same
            // container.
            activity.selectFragment("MineFragment", fragmentTransaction);
            // mine
            MineFragment mineFragment =
                    (MineFragment) activity.getSupportFragmentManager()
                            .findFragmentByTag("MineFragment");
            if (mineFragment == null) {
                mineFragment = new MineFragment();
                fragmentTransaction.add(
                        R.id.frameLayoutContainer4AskQuAnsActivity,
                        mineFragment, "MineFragment");
            } else {
                fragmentTransaction.show(mineFragment);
            }

            // 更新tab菜单样式
            QuAnsActivity.resetTabs(activity);
            activity.mineTab.setBackgroundResource(R.drawable.image_bg_bottom_tag);
            activity.mineIcon.setBackgroundResource(R.drawable.icon_mine_light);
        } else if (v.getId() == R.id.llyAnsTab4AskQuAnsActivity) {

            activity.selectFragment("AnsFragment", fragmentTransaction);
            // ans
            AnsFragment ansFragment =
                    (AnsFragment) activity.getSupportFragmentManager()
                            .findFragmentByTag("AnsFragment");
            if (ansFragment == null) {
                ansFragment = new AnsFragment();
                fragmentTransaction.add(
                        R.id.frameLayoutContainer4AskQuAnsActivity,
                        ansFragment, "AnsFragment");
            } else {
                fragmentTransaction.show(ansFragment);
            }

            // 更新tabs的样式
            QuAnsActivity.resetTabs(activity);
            activity.ansTab.setBackgroundResource(R.drawable.image_bg_bottom_tag);
            activity.answerIcon.setBackgroundResource(R.drawable.icon_answer_light);

        }
        // commitAllowingStateLoss lets the commit proceed even after the activity's state has been
        // saved, so this change may be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
