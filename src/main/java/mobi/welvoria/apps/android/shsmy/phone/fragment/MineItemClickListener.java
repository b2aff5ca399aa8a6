/*
 * Opens QuestionDetailActivity for a tapped row in MineFragment. When the loading flag is set (the
 * answers tab) it reads from answers, and otherwise from questions.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.adapter.android.shsmy.po.MineAnsInfo;
import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuestionDetailActivity;

final class MineItemClickListener
        implements AdapterView.OnItemClickListener {
    MineItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), QuestionDetailActivity.class);
        // For an answer row, the extras still use the question-detail keys and are filled from the
        // answer's own id and username.
        if (fragment.loading) {
            // position - 1 maps list position 1 to element 0, and position 0 would give index -1.
            intent.putExtra("questionId", String.valueOf(((MineAnsInfo) fragment.answers.get(position - 1)).getId()));
            intent.putExtra("questionUsername", ((MineAnsInfo) fragment.answers.get(position - 1)).getUsername());
        } else {
            intent.putExtra("questionId", String.valueOf(((QuestionInfo) fragment.questions.get(position - 1)).getId()));
            intent.putExtra("questionUsername", ((QuestionInfo) fragment.questions.get(position - 1)).getUsername());
        }
        fragment.startActivity(intent);
    }

    private final MineFragment fragment;
}
