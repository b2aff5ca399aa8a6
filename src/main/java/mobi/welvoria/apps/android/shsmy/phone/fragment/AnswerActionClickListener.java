/*
 * Starts one of two screens for result, depending on which control was clicked.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.AskActivity;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuAnsActivity;

final class AnswerActionClickListener implements View.OnClickListener {
    final ActionFragment fragment;

    AnswerActionClickListener(ActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A tap on the answer title opens the question-and-answer list, using request code 11.
        if (v.getId() == R.id.action_answer_title) {
            Intent intent = new Intent(fragment.getActivity(),
                    QuAnsActivity.class);
            fragment.startActivityForResult(intent, 11);
        }
        // The loop returns at once for any id other than the new-answer button, so it acts as a
        // plain check and the title click stops here.
        while (v.getId() != R.id.action_new_answer)
            return;
        // A tap on the new-answer button opens the ask screen, using the same request code 11 as
        // the list.
        Intent intent = new Intent(fragment.getActivity(),
                AskActivity.class);
        fragment.startActivityForResult(intent, 11);
    }
}
