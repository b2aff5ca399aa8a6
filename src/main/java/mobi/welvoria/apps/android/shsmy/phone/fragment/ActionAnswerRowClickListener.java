/*
 * Opens the question detail screen for one of three fixed answer rows on the action fragment. The
 * clicked view id picks an index into the fragment's answers list: row 1 is index 0, row 2 is
 * index 1 and row 3 is index 2. That question's id, as a string, goes into the "questionId" extra
 * and its username into "questionUsername".
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;

import mobi.welvoria.adapter.android.shsmy.po.ActionQuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuestionDetailActivity;

final class ActionAnswerRowClickListener implements View.OnClickListener {
	final ActionFragment fragment;
	
	ActionAnswerRowClickListener(final ActionFragment actionFragment) {
		this.fragment = actionFragment;
	}
	
	@Override
	public void onClick(final View v) {
		// A null answers list means nothing has been loaded, so every row click is ignored.
		if (fragment.answers != null) {
			if (v.getId() == R.id.action_answer_row1) {
				// Each row checks the list size first. With two answers loaded, a tap on row 3
				// starts nothing instead of reading past the end of the list.
				if (fragment.answers.size() > 0) {
					Intent i = new Intent(fragment.getActivity(),
							QuestionDetailActivity.class);
					i.putExtra("questionId", String.valueOf(((ActionQuestionInfo) fragment.answers
							.get(0)).getId()));
					i.putExtra("questionUsername", ((ActionQuestionInfo) fragment.answers.get(0))
							.getUsername());
					fragment.startActivity(i);
				}
			} else if (v.getId() == R.id.action_answer_row2) {
				if (fragment.answers.size() >= 2) {
					Intent i = new Intent(fragment.getActivity(),
							QuestionDetailActivity.class);
					i.putExtra("questionId", String.valueOf(((ActionQuestionInfo) fragment.answers
							.get(1)).getId()));
					i.putExtra("questionUsername", ((ActionQuestionInfo) fragment.answers.get(1))
							.getUsername());
					fragment.startActivity(i);
				}
			} else if (v.getId() == R.id.action_answer_row3) {
				if (fragment.answers.size() >= 3) {
					Intent i = new Intent(fragment.getActivity(),
							QuestionDetailActivity.class);
					i.putExtra("questionId", String.valueOf(((ActionQuestionInfo) fragment.answers
							.get(2)).getId()));
					i.putExtra("questionUsername", ((ActionQuestionInfo) fragment.answers.get(2))
							.getUsername());
					fragment.startActivity(i);
				}
			}
		}
	}
}
