/*
 * Opens QuestionDetailActivity for a tapped question in AskFragment, passing the question id as a
 * string and its author's username.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuestionDetailActivity;

final class AskItemClickListener
        implements AdapterView.OnItemClickListener {
    AskItemClickListener(AskFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), QuestionDetailActivity.class);
        // The position is reduced by one before indexing questions, so list position 1 maps to
        // questions.get(0), and position 0 would give index -1.
        intent.putExtra("questionId", String.valueOf(((QuestionInfo) fragment.questions.get(position - 1)).getId()));
        intent.putExtra("questionUsername", ((QuestionInfo) fragment.questions.get(position - 1)).getUsername());
        fragment.startActivity(intent);
    }

    private final AskFragment fragment;
}
