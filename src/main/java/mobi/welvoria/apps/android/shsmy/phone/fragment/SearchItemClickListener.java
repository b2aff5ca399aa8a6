/*
 * Opens the question detail screen for a tapped search result, passing the question's id as a
 * string and its username as extras.
 */
package mobi.welvoria.apps.android.shsmy.phone.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobi.welvoria.adapter.android.shsmy.po.QuestionInfo;
import mobi.welvoria.apps.android.shsmy.phone.ui.QuestionDetailActivity;

final class SearchItemClickListener implements
		AdapterView.OnItemClickListener {
	final SearchFragment fragment;
	
	SearchItemClickListener(final SearchFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		final Intent i = new Intent(fragment.getActivity(),
				QuestionDetailActivity.class);
		// The list position is one past the index into questions: position 1 reads
		// questions.get(0). The list is therefore expected to show one extra row before the
		// results.
		i.putExtra("questionId",
				String.valueOf(((QuestionInfo) fragment.questions.get(position - 1)).getId()));
		i.putExtra("questionUsername",
				((QuestionInfo) fragment.questions.get(position - 1)).getUsername());
		fragment.startActivity(i);
	}
}
