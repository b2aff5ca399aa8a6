/*
 * Opens the detail screen for the question row that was tapped, passing the question's id and
 * author.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuestionDetailActivity;

final class QuestionItemClickListener implements
        AdapterView.OnItemClickListener {
    final AnsFragment fragment;

    QuestionItemClickListener(AnsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(),
                QuestionDetailActivity.class);
        // Row positions are one ahead of the questions list, so position 1 reads questions.get(0).
        intent.putExtra("questionId",
                String.valueOf(((QuestionInfo) fragment.questions
                        .get(position - 1)).getId()));
        intent.putExtra("questionUsername",
                ((QuestionInfo) fragment.questions
                        .get(position - 1)).getUsername());
        fragment.startActivity(intent);
    }
}
